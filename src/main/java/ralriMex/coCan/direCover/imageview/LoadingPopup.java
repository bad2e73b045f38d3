/*
 * Shows a full-screen PopupWindow over an Activity with a loading image centered in it. The popup
 * takes no focus and no touches. The kind string picks one of two modes, compared against one
 * decoded value. In that mode a static asset image spins inside a 180 dp asset-backed box. In the
 * other mode every file in the assetPath folder becomes one frame of a looping frame animation.
 * show() builds the root layout, the background layout, the image view, the popup and the frame
 * animation only while each is still null, so later calls reuse them. The actual showing is posted
 * to the activity's content view. The fade-out animation carries a DismissListener, so when it
 * ends dismiss() runs, clearing the animations and closing the window.
 */
package ralriMex.coCan.direCover.imageview;

import app.build.StringDecoder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.InputStream;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class LoadingPopup {

    private Activity activity;
    /**
     * Null until the first show() that passes the activity check, then reused for the life of this
     * object.
     */
    PopupWindow popupWindow;
    
    private RelativeLayout rootLayout;
    private RelativeLayout backgroundLayout;
    private ImageView imageView;
    
    private AlphaAnimation fadeInAnim, fadeOutAnim;
    private AlphaAnimation.AnimationListener animationListener;

    private String assetPath;
    
    private String kind;
    
    private AnimationDrawable frameAnimation;
    
    /**
     * Starts true, is set true by show() and false by dismiss(), whether or not a window was
     * actually closed.
     */
    boolean visible = true;
    
    public LoadingPopup(final Activity activity, final String assetPath, final String kind) {
        
        this.assetPath = assetPath;
        
        this.activity = activity;
        
        this.kind = kind;
    }
    
    /**
     * Creates each animation and the listener only on the first call, but reapplies the settings
     * on every call. Both fades last 20 ms, and fillAfter keeps the final alpha after they end.
     */
    private void initAnimations() {
        
        if (fadeInAnim == null)
            fadeInAnim = new AlphaAnimation(0f, 1f);
        fadeInAnim.setFillAfter(true);
        fadeInAnim.setDuration(20);
        fadeInAnim.setInterpolator(new LinearInterpolator());

        if (fadeOutAnim == null)
            fadeOutAnim = new AlphaAnimation(1f, 0f);
        fadeOutAnim.setFillAfter(true);
        fadeOutAnim.setDuration(20);
        fadeOutAnim.setInterpolator(new LinearInterpolator());
        // Only one DismissListener is made per popup, so repeated show() calls do not pile up new
        // listener objects.
        if (animationListener == null)
            animationListener = new DismissListener(this);
        fadeOutAnim.setAnimationListener(animationListener);
    }

    public boolean isShowing() {
        
        // Returns false before the first show() has created the window.
        return this.popupWindow != null && this.popupWindow.isShowing();
    }
    
    public void dismiss() {
        
        // Cleared first, so the flag records the request even when the window is not showing or
        // the activity is finishing.
        this.visible = false;

        LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ),StringDecoder.decodeWithKeySeed(new byte[]{}  ,new byte[]{}  ,(byte)-115));
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ),StringDecoder.decodeWithSeed((byte)-115,new byte[]{}  ,new byte[]{}  ));
            // The window is closed only while the activity is still alive. Any exception thrown
            // while closing is logged and swallowed.
            if (this.activity != null && !this.activity.isFinishing()) {

                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ),StringDecoder.decodeWithKeySeed(new byte[]{}  ,new byte[]{}  ,(byte)-115));
                try {

                    // Stops the fade and rotation on the views before the window holding them is
                    // dismissed.
                    clearAnimations();
                    this.popupWindow.dismiss();
                }
                catch (Exception e) {

                    LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ), StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ) + e.getMessage());
                }
            }
        }
    }

    public void clearAnimations() {

        // Each view may still be null if show() never got past the activity check.
        if (this.backgroundLayout != null) {
            
            this.backgroundLayout.clearAnimation();
        }
        
        if (this.imageView != null) {

            this.imageView.clearAnimation();
        }
    }
    
    public void show() {
        
        visible = true;
        
        initAnimations();
        
        // This reduces to activity != null && !activity.isFinishing(). When it fails, visible is
        // already true and the animations are initialized, but no views or window are built.
        if (!(this.activity != null && (this.activity == null || !this.activity.isFinishing()))) {
            
            return;
        }
        
        // Create root layout
        if (this.rootLayout == null)
            this.rootLayout = new RelativeLayout(activity);
        
        // Set root layout params
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.setLayoutParams(rootParams);
        
        // Create image view
        if (this.imageView == null) {

            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ),StringDecoder.decodeWithSeed((byte)-115,new byte[]{}  ,new byte[]{}  ));
            this.imageView = new ImageView(this.activity);
        }
        
        // Set image view params
        int size = 0;
        
        float dp = this.activity.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to nearest: 80 dp in the decoded-kind mode, otherwise
        // 160 dp. At density 2.0, 80 * 2 + 0.5 = 160.5, which truncates to 160 px. At density 1.5,
        // 160 * 1.5 + 0.5 = 240.5, which gives 240 px.
        size =  (int) (((StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ).equals(this.kind) ? 80.0f : 160.0f)) * dp + 0.5f);
        
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(size, size);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.imageView.setLayoutParams(imageViewParams);

        if (StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ).equals(this.kind)) {
                       
            // The box is built and attached only once. Calling addView again with the image view,
            // which already has a parent, would throw. Example size at density 2.0: 180 * 2 + 0.5
            // gives 360 px.
            if (this.backgroundLayout == null) {
                
                try {
                    
                    // Create background layout
                    this.backgroundLayout = new RelativeLayout(this.activity);
                    
                    // Create background layout params
                    size = (int) (180.0f * dp + 0.5f);
                    RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(size, size);
                    this.backgroundLayout.setLayoutParams(backgroundParams);
                    
                    // Set the background layout
                    InputStream is = this.activity.getAssets().open(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ));
                    
                    if(is == null)
                        LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}  ,new byte[]{}  ,(byte)-115),StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ));
                    else {
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        BitmapDrawable d = new BitmapDrawable(bitmap);
                        this.backgroundLayout.setBackground(d);
                        
                        // Add background and imageView to the root
                        backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        this.rootLayout.addView(this.backgroundLayout);
                        this.backgroundLayout.addView(this.imageView);
                    }
                }
                catch (Exception e) {
                    
                    // A failure while loading the box image is logged, and show() goes on to
                    // create and post the popup.
                    LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ), e.getMessage());
                }
            }
        }
        else {
            
            // In the other mode the background fills the root, using the same match-parent params,
            // and the image view is centered inside it.
            if (this.backgroundLayout == null) {
                
                // Create background layout
                this.backgroundLayout = new RelativeLayout(this.activity);
                
                // Use root layout params
                this.backgroundLayout.setLayoutParams(rootParams);
                
                // Add background and imageView to the root
                this.rootLayout.addView(this.backgroundLayout);
                this.backgroundLayout.addView(this.imageView);
            }
        }
        
        // Create popup if there is none
        if (this.popupWindow == null)
            this.popupWindow = new PopupWindow(this.rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            
        // Show popup window
        View rootView = this.activity.getWindow().findViewById(android.R.id.content);
        // Showing is handed to ShowPopupTask on the content view's message queue. When show() runs
        // on the UI thread, the task runs after this method returns, so the three flags set below
        // are already in place. With no content view, the popup is not shown.
        if (rootView != null) {
            
            rootView.post(new ShowPopupTask(this, rootView));
        }
        this.popupWindow.setFocusable(false);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setTouchable(false);
        
        // Start animations
        this.backgroundLayout.startAnimation(fadeInAnim);
        
        // Static-image mode: the bitmap at assetPath is reloaded on every show(), then spun around
        // its own center at one full turn per 900 ms with no end.
        if (StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ).equals(this.kind)) {
            
            try {
                
                // To show a static image
                InputStream is = this.activity.getAssets().open(this.assetPath);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                this.imageView.setImageBitmap(bitmap);
                
                // Create an animation
                RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f , Animation.RELATIVE_TO_SELF, 0.5f);
                
                anim.setDuration(900);
                anim.setFillAfter(true);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.INFINITE);
                anim.setInterpolator(new LinearInterpolator());
                
                this.imageView.startAnimation(anim);
            }
            catch (Exception e) {
                
                // On a load error the popup still appears, just without the spinning image.
                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ),StringDecoder.decodeWithSeed((byte)-115,new byte[]{}  ,new byte[]{}  ) + e.getMessage());
            }
        }
        else {
            
            // animate list of images
            try {
                  // assetPath is treated as a folder. The frame set is built only on the first
                  // show() and kept afterwards.
                  if (this.frameAnimation == null) {

                     this.frameAnimation = new AnimationDrawable();
                     String[] frameNames = this.activity.getAssets().list(this.assetPath);
                     // Frames follow the order the asset list returns, each shown for 30 ms. For
                     // example, 20 files give a 600 ms loop. An empty folder gives an animation
                     // with no frames.
                     for(int i=0; i < frameNames.length; i++) {
                         
                        InputStream is = this.activity.getAssets().open(this.assetPath + File.separator + frameNames[i]);
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        BitmapDrawable d = new BitmapDrawable(bitmap);
                        frameAnimation.addFrame(d, 30);
                    }
                    frameAnimation.setOneShot(false);

                    // assign the frames as the view's background
                    this.imageView.setBackgroundDrawable(frameAnimation);
                  }

                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ), StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ));
                 // start() is called on every show(), including when the cached animation is
                 // reused.
                 frameAnimation.start();
            }
            catch (Exception e) {

                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}  ,(byte)-115,new byte[]{}  ),StringDecoder.decodeWithSeed((byte)-115,new byte[]{}  ,new byte[]{}  ) + e.getMessage());
            }
        }
    }
}
