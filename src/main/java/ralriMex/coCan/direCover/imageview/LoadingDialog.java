package ralriMex.coCan.direCover.imageview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import ralriMex.coCan.direCover.DialogLayoutIds;
import ralriMex.game.R;

/**
 * The loading dialog the helpers beside it serve: a banner, an image over a spinner, a counter and a
 * progress bar that fills to 100 % and then fades the dialog out. While it shows, {@link ProgressUpdater}
 * polls the loading-progress setting and moves a second bar to the value it finds.
 */
public class LoadingDialog extends Dialog {

    /** The progress bar's entry in {@link #dimensions} and {@link #stages}. */
    static final int BAR = 3;

    /** The layout of a part of the dialog: its full width in pixels. */
    static final class Size {
        int fullWidth;
    }

    /** A stage of the loading: the bar width in pixels that goes from 0 to 100 %. */
    static final class Stage {
        int weight;
    }

    final Context context;
    final Activity activity;
    final View contentView;
    final ImageView bannerImage;
    final ImageView imageView;
    final ImageView barImage;
    final View animatedView;
    final TextView counterText;
    final TextView percentText;
    final TextView label;
    final CharSequence counterBase;
    final AnimationDrawable spinner;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable progressRunnable = new ProgressUpdater(this);
    final Size[] dimensions = new Size[BAR + 1];
    final Stage[] stages = new Stage[BAR + 1];
    long delayMillis = 500;
    long durationMillis = 1500;
    ValueAnimator animator;
    int progress;
    int targetProgress;
    private boolean finished;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
        setCancelable(false);
        setContentView(DialogLayoutIds.dialogLayout);
        contentView = findViewById(R.id.dialog_content);
        bannerImage = findViewById(R.id.dialog_banner);
        imageView = findViewById(R.id.dialog_image);
        barImage = findViewById(R.id.dialog_bar);
        animatedView = findViewById(R.id.dialog_remote_bar);
        counterText = findViewById(R.id.dialog_counter);
        percentText = findViewById(R.id.dialog_percent);
        label = findViewById(R.id.dialog_label);
        counterBase = activity.getText(R.string.dialog_counter);
        spinner = (AnimationDrawable) imageView.getBackground();
        int barWidth = activity.getResources().getDimensionPixelSize(R.dimen.dialog_bar_width);
        dimensions[BAR] = new Size();
        dimensions[BAR].fullWidth = barWidth;
        stages[BAR] = new Stage();
        stages[BAR].weight = barWidth;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new SpinnerRestarter(this));
    }

    /** Sets the images, starts the bar and the counter, and the polling of the progress setting. */
    @Override
    protected void onStart() {
        super.onStart();
        loadBitmap(R.drawable.dialog_banner, new BannerImageCallback(this));
        loadBitmap(R.drawable.dialog_bar, new BarImageCallback(this));
        loadBitmap(R.drawable.dialog_image, new ResourceImageCallback(this));
        animator = ValueAnimator.ofInt(1, dimensions[BAR].fullWidth); // a width of 0 counts as nothing to load
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ProgressAnimListener(this));
        ValueAnimator counter = ValueAnimator.ofInt(0, 100);
        counter.setDuration(durationMillis);
        counter.addUpdateListener(new CounterAnimListener(this));
        animator.start();
        counter.start();
        handler.postDelayed(progressRunnable, delayMillis);
    }

    private void loadBitmap(int id, BitmapCallback callback) {
        callback.onBitmapLoaded(BitmapFactory.decodeResource(context.getResources(), id));
    }

    void setTargetProgress(int target) {
        targetProgress = target;
    }

    /** The bar is full: the dialog fades out and is dismissed at the end of the fade. */
    void onProgressFinished() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(progressRunnable);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        fade.setAnimationListener(new HideAnimationListener(this));
        contentView.startAnimation(fade);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(progressRunnable);
        if (animator != null) {
            animator.cancel();
        }
        spinner.stop();
        super.dismiss();
    }

    /** Moves the second bar from one width to another. */
    static void updateProgress(LoadingDialog dialog, int fromWidth, int toWidth) {
        ValueAnimator widths = ValueAnimator.ofInt(fromWidth, toWidth);
        widths.addUpdateListener(new WidthAnimatorUpdater(dialog));
        widths.start();
    }

    static CharSequence formatCounter(CharSequence base, int start, int value) {
        return TextUtils.concat(base, String.valueOf(start + value));
    }
}
