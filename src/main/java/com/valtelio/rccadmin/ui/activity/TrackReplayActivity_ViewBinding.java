/*
 * Binds TrackReplayActivity's fields to views found by id in the given source and sends play_pause
 * checked changes to target.playPause. The constructor fills each field and installs the listener.
 * unbind nulls them, detaches the listener and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valtelio.rccadmin.R;

public class TrackReplayActivity_ViewBinding implements Unbinder {
  private TrackReplayActivity target;

  private View playPauseView;

  @UiThread
  public TrackReplayActivity_ViewBinding(final TrackReplayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the described field when the view is
    // absent or of another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPause' and method 'playPause'");
    target.mPlayPause = Utils.castView(view, R.id.play_pause, "field 'mPlayPause'", CheckBox.class);
    // Kept so unbind can detach the listener after the target is cleared.
    playPauseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.playPause(isChecked);
      }
    });
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mCurTime = Utils.findRequiredViewAsType(source, R.id.cur_time, "field 'mCurTime'", TextView.class);
    target.mCurSpeed = Utils.findRequiredViewAsType(source, R.id.cur_speed, "field 'mCurSpeed'", TextView.class);
    target.mReplaySpeed = Utils.findRequiredViewAsType(source, R.id.replay_speed, "field 'mReplaySpeed'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mPlayPause = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mCurTime = null;
    target.mCurSpeed = null;
    target.mReplaySpeed = null;

    ((CompoundButton) playPauseView).setOnCheckedChangeListener(null);
    playPauseView = null;
  }
}
