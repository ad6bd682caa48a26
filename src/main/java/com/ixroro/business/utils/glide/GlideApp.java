package com.ixroro.business.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The Glide Generated API.
 *
 * <p>This class provides access to both Glide's normal {@link Glide} based API and any
 * additional self contained content added to {@link RequestManager}. Users should use this always
 * instead of {@link Glide} so both original and generated API are included.
 */
public final class GlideApp {
  /**
   * Only static access; no instances.
   */
  private GlideApp() { }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull Activity activity) {
    return Glide.with(activity);
  }

  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    return Glide.with(activity);
  }

  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }

  /**
   * Takes the deprecated framework Fragment; prefer the androidx Fragment overload.
   */
  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull android.app.Fragment fragment) {
    return Glide.with(fragment);
  }

  @NonNull
  public static RequestManager with(@NonNull View view) {
    return Glide.with(view);
  }

  /**
   * See {@link Glide#init(Context, GlideBuilder)}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context,
      @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  /**
   * See {@link Glide#init(Glide)}.
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  /**
   * See {@link Glide#enableHardwareBitmaps()}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }

  /**
   * See {@link Glide#tearDown()}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    // Clears the global Glide instance; test use only.
    Glide.tearDown();
  }

  /**
   * See {@link Glide#getPhotoCacheDir(Context)}.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Returns null when no cache directory is available.
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * See {@link Glide#getPhotoCacheDir(Context, String)}.
   */
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }
}
