/*
 * Shows a song's title, artist and album in three text fields, and save writes the edited values
 * into the audio file's tag with jaudiotagger. Subclasses supply the song through getSong. getSong
 * is called when the screen is built and again on each save, so it has to return the same song
 * each time.
 */
package com.ttop.app.apex.ui.activities.tageditor;

import android.os.Bundle;
import android.widget.Toast;
import android.widget.EditText;

import com.ttop.app.apex.R;
import com.ttop.app.apex.model.Song;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;

import activity.HostActivity;
import ui.click.ClickHandler;

/** Base of the tag editors: edits a song's title, artist and album and writes them into its file. */
public abstract class AbsTagEditorActivity extends HostActivity {
    private EditText title;
    private EditText artist;
    private EditText album;

    /** The song being edited. */
    protected abstract Song getSong();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_editor);
        Song song = getSong();
        title = findViewById(R.id.tag_title);
        artist = findViewById(R.id.tag_artist);
        album = findViewById(R.id.tag_album);
        title.setText(song.title);
        artist.setText(song.artist);
        album.setText(song.album);
        findViewById(R.id.tag_save).setOnClickListener(new ClickHandler(3, this));
    }

    /** Writes the edited tags into the song's file. */
    public void save() {
        try {
            AudioFile audioFile = AudioFileIO.read(new File(getSong().data));
            // A file with no tag gets a default tag for its format, so saving also works on
            // untagged files.
            Tag tag = audioFile.getTagOrCreateAndSetDefault();
            tag.setField(FieldKey.TITLE, title.getText().toString());
            tag.setField(FieldKey.ARTIST, artist.getText().toString());
            tag.setField(FieldKey.ALBUM, album.getText().toString());
            // Nothing is written to the file until commit.
            audioFile.commit();
        } catch (Exception e) {
            // Any failure, from reading the file to committing it, shows its message in a short
            // toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
