package app.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.helper.MusicPlayerRemote;
import com.ttop.app.apex.model.Song;
import com.ttop.app.apex.ui.activities.ShareInstagramStory;
import com.ttop.app.apex.ui.activities.tageditor.SongTagEditorActivity;
import com.ttop.app.apex.util.MusicUtil;
import com.ttop.app.appintro.AppIntroBase;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import X4.PermissionActivity;
import app.ui.fragments.search.MainActivityBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission, share, tag editor and intro activities. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScreensTest {
    @Test
    public void permissionButtonsRequestAccessAndOpenAppSettings() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.permission_grant).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(activity.permissions, request.requestedPermissions);
        activity.findViewById(R.id.permission_settings).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals(Uri.parse("package:com.ttop.app.apex"), intent.getData());
    }

    @Test
    public void shareButtonStoresTheCardAndSendsIt() {
        TestMedia.install(3);
        Robolectric.buildActivity(MainActivityBase.class).setup();
        MusicPlayerRemote.openQueue(1, MusicUtil.INSTANCE.getSongs(), false);
        Robolectric.setupContentProvider(ImageMedia.class, "media");
        ShareInstagramStory activity = Robolectric.buildActivity(ShareInstagramStory.class).setup().get();
        assertEquals("Song 1", activity.binding.title.getText().toString());
        activity.findViewById(R.id.share_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        Uri image = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image);
        assertTrue(new File(activity.getCacheDir(), "image").length() > 0);
    }

    /** The media store keeping an inserted image in a file of the app's cache. */
    public static class ImageMedia extends TestMedia {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "image"), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tagEditorSavesTheTagsIntoTheFile() throws Exception {
        TestMedia media = TestMedia.install(1);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "0.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] frame = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64};
            for (int i = 0; i < 10; i++) {
                out.write(frame);
                out.write(new byte[413]);
            }
        }
        Field rows = TestMedia.class.getDeclaredField("rows");
        rows.setAccessible(true);
        ((List<Object[]>) rows.get(media)).get(0)[6] = file.getPath();
        Song song = MusicUtil.INSTANCE.getSongs().get(0);
        SongTagEditorActivity activity = Robolectric.buildActivity(SongTagEditorActivity.class,
                new Intent().putExtra("extra_id", song.id)).setup().get();
        assertEquals("Song 0", ((EditText) activity.findViewById(R.id.tag_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.tag_title)).setText("Title");
        ((EditText) activity.findViewById(R.id.tag_artist)).setText("Artist");
        ((EditText) activity.findViewById(R.id.tag_album)).setText("Album");
        activity.findViewById(R.id.tag_save).performClick();
        Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("Title Artist Album", tag.getFirst(FieldKey.TITLE) + " " + tag.getFirst(FieldKey.ARTIST) + " " + tag.getFirst(FieldKey.ALBUM));
    }

    @Test
    public void introNextButtonPagesThenFinishes() {
        AppIntroBase intro = Robolectric.buildActivity(AppIntroBase.class).setup().get();
        ViewPager pager = intro.pagerController.viewPager;
        Button next = intro.findViewById(R.id.intro_next);
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Done", next.getText().toString());
        assertTrue(!intro.isFinishing());
        next.performClick();
        assertTrue(intro.isFinishing());
    }
}
