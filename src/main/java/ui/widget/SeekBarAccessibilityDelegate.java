/*
 * Makes a cast seek bar present itself to accessibility services as a standard SeekBar. Events
 * carry the bar's maximum progress as the item count and its current progress as the item index.
 * Enabled bars advertise the scroll forward and scroll backward actions in their node info.
 */
package ui.widget;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
  public final CastSeekBar seekBar;

  public SeekBarAccessibilityDelegate(CastSeekBar castSeekBar) {
    this.seekBar = castSeekBar;
  }

  @Override
  public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
    super.onInitializeAccessibilityEvent(view, accessibilityEvent);
    accessibilityEvent.setClassName(SeekBar.class.getName());
    CastSeekBar castSeekBar = this.seekBar;
    // For example, a maximum of 100 with progress 40 reports item count 100 and current index 40.
    accessibilityEvent.setItemCount(castSeekBar.state.maxProgress);
    accessibilityEvent.setCurrentItemIndex(castSeekBar.getProgress());
  }

  @TargetApi(16)
  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
    accessibilityNodeInfo.setClassName(SeekBar.class.getName());
    if (view.isEnabled()) {
      // 4096 and 8192 are the scroll forward and scroll backward action ids. They are offered only
      // while the view is enabled.
      accessibilityNodeInfo.addAction(4096);
      accessibilityNodeInfo.addAction(8192);
    }
  }

  @TargetApi(16)
  @Override
  public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
    // A disabled view refuses every action, including ones the base delegate would otherwise
    // handle.
    if (!view.isEnabled()) {
      return false;
    }
    if (super.performAccessibilityAction(view, i, bundle)) {
      return true;
    }
    // Scroll forward / backward: reads the seek bar state but does not handle the action.
    if (i == 4096 || i == 8192) {
      CastSeekBar castSeekBar = this.seekBar;
      int max = castSeekBar.state.maxProgress;
      castSeekBar.getProgress();
      castSeekBar.state.getClass();
    }
    return false;
  }
}
