package com.ttop.app.appintro;

import android.os.Bundle;
import android.widget.Button;

import com.ttop.app.apex.R;

import activity.HostActivity;
import app.ui.listeners.ClickListener;
import app.ui.pager.PagerController;

/** The intro: pages moved through with its next button; the last page's action finishes it. */
public class AppIntroBase extends HostActivity {
    public PagerController pagerController;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        pagerController = new PagerController(findViewById(R.id.intro_pager), R.string.intro_welcome, R.string.intro_library, R.string.intro_start);
        // Lookups follow setContentView; before it they return null.
        nextButton = findViewById(R.id.intro_next);
        nextButton.setOnClickListener(new ClickListener(16, this));
    }

    /** Runs before a page action; the intro itself needs nothing here. */
    public void beforePageAction() {
    }

    /** Moves on from the given page to the next one, or finishes on the last. */
    public void onPageAction(int page) {
        // Example with three pages: page 0 goes to 1, 1 to 2, and 2 finishes.
        if (page + 1 < pagerController.viewPager.getAdapter().getCount()) {
            pagerController.viewPager.setCurrentItem(page + 1);
        } else {
            finish();
        }
    }

    /** Labels the button "Done" once the last page shows. */
    public void afterPageAction() {
        // With a count of three, current item 2 is last and shows Done.
        boolean last = pagerController.viewPager.getCurrentItem() + 1 == pagerController.viewPager.getAdapter().getCount();
        nextButton.setText(last ? R.string.done : R.string.next);
    }
}
