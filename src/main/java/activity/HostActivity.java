package activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: an AppCompatActivity on the app's Material theme. */
public abstract class HostActivity extends AppCompatActivity {
}
