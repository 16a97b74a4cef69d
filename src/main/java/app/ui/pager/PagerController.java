/*
 * Gives the ViewPager an adapter over a fixed array of string resource ids. It makes a plain
 * TextView for a page when the pager asks for one, and removes it when the pager lets the page go.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Shows pages of text, one string resource each, in a ViewPager. */
public final class PagerController {
    public final ViewPager viewPager;

    public PagerController(ViewPager viewPager, int... pages) {
        this.viewPager = viewPager;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own TextView, so matching is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                // pages holds resource ids, so setText(int) loads the string; an id that is not a
                // string resource throws Resources.NotFoundException.
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
