/*
 * Binds the six child views of the audio record player: a waveform seek bar, a duration text, a
 * speed text, a file icon, a loading spinner and a play button. Unlike bindings whose layout has
 * its own root, inflate here inflates into a parent the caller must supply and then binds that
 * parent, so getRoot returns the caller's container. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioWavesSeekBar;

public final class AudioRecordPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AudioWavesSeekBar audioSeekBar;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView fileView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final AppCompatTextView speedButton;

  private AudioRecordPlayerBinding(@NonNull View rootView, @NonNull AudioWavesSeekBar audioSeekBar,
      @NonNull AppCompatTextView duration, @NonNull AppCompatImageView fileView,
      @NonNull ProgressBar loadingView, @NonNull AppCompatImageButton playButton,
      @NonNull AppCompatTextView speedButton) {
    this.rootView = rootView;
    this.audioSeekBar = audioSeekBar;
    this.duration = duration;
    this.fileView = fileView;
    this.loadingView = loadingView;
    this.playButton = playButton;
    this.speedButton = speedButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecordPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because the layout's views are added to it and it then serves as the
    // root. A null parent fails here with the message "parent" instead of later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to parent and returns
    // parent. The return value is ignored because bind runs on parent directly.
    inflater.inflate(R.layout.stream_ui_audio_record_player, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioRecordPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so after a break id names the missing view.
    // Example: if the layout lacks R.id.fileView, the first two lookups succeed, the third returns
    // null, and the exception names fileView's resource.
    missingId: {
      id = R.id.audioSeekBar;
      AudioWavesSeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fileView;
      AppCompatImageView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playButton;
      AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.speedButton;
      AppCompatTextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      return new AudioRecordPlayerBinding(rootView, audioSeekBar, duration, fileView, loadingView,
          playButton, speedButton);
    }
    // The message ends with the resource name of the first child that was not found, not a count
    // of all missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
