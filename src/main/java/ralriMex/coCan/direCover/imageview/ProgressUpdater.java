/*
 * Polls a percentage from a stored setting and drives the owning dialog's progress display. A
 * missing value falls back to a default, and unparseable text counts as 1. The previous target is
 * copied into progress before the new target is set. When the value changed and the bar view
 * exists, a UI-thread step updates the label and either dismisses the dialog or animates the bar
 * width. The task reposts itself through the owner's handler while targetProgress is below 100.
 */
package ralriMex.coCan.direCover.imageview;

import cipher.SeedCipher;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resources.util.StringUtils;

class ProgressUpdater implements Runnable {

    final LoadingDialog owner;

    ProgressUpdater(LoadingDialog instance) {
        owner = instance;
    }

    public void run() {
        int target;
        String value = AppSettings.getSetting(SeedCipher.decodeWithSeedAndKey(
            new byte[] {
                
            }, (byte) 75, new byte[] {
                
            }), owner.activity);
        // An empty setting is replaced by a built-in default before parsing.
        if (StringUtils.isEmpty(value)) {
            value = SeedCipher.decodeWithSeed((byte) 75, new byte[] {
                
            }, new byte[] {
                
            });
        }
        // When both are empty, the UI update is skipped but the task still reschedules below.
        if (!StringUtils.isEmpty(value)) {
            try {
                target = Integer.parseInt(value);
            } catch (Exception ex) {
                LogHelper.logWarn(SeedCipher.decodeWithKeySeed(new byte[] {
                    
                }, new byte[] {
                    
                }, (byte) 75), ex.getMessage());
                target = 1;
            }
            // This copy must come before setTargetProgress, so progress holds the old value for
            // the comparison and width math.
            owner.progress = owner.targetProgress;
            owner.setTargetProgress(target);
            // The UI step is posted only when the value changed and both the animated view and the
            // bar stage exist.
            if ((target != owner.progress) && (owner.animatedView != null) && (owner.stages[LoadingDialog.BAR] != null)) {
                owner.activity.runOnUiThread(new Runnable() {

                    public void run() {
                        if (owner.label != null) {
                            owner.label.setText(owner.targetProgress +
                                SeedCipher.decodeWithSeed((byte) 75, new byte[] {
                                    
                                }, new byte[] {
                                    
                                }));
                        }
                        // The fields are read when the UI runnable runs, which can be later than
                        // this poll.
                        if (owner.progress >= 100) {
                            if (owner.animator != null) {
                                owner.animator.removeAllUpdateListeners();
                                owner.dismiss();
                            }
                        } else {
                            // Scale the stage weight by the old and new percentages
                            int fromWidth = (int) (owner.stages[LoadingDialog.BAR].weight / 100.0 * owner.progress);
                            int toWidth = (int) (owner.stages[LoadingDialog.BAR].weight / 100.0 * owner.targetProgress);
                            LoadingDialog.updateProgress(owner, fromWidth, toWidth);
                        }
                    }
                });
            }
        }
        // Poll again until the progress reaches 100
        if ((owner.targetProgress < 100) && (owner.handler != null)) {
            // A null handler stops the polling, and the delay between polls is the owner's
            // delayMillis.
            owner.handler.postDelayed(owner.progressRunnable, owner.delayMillis);
        }
    }
}
