package app.ui.fragments.search;

import android.os.Bundle;

import com.ttop.app.apex.R;
import com.ttop.app.apex.helper.MusicPlayerRemote;

import activity.HostActivity;

/** The launcher activity: hosts the main navigation graph. */
public class MainActivityBase extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MusicPlayerRemote.bindToService(this);
    }

    @Override
    protected void onDestroy() {
        MusicPlayerRemote.unbindFromService(this);
        super.onDestroy();
    }
}
