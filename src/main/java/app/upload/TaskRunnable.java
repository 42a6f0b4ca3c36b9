/*
 * Holds one target in param and picks its action by type. Type 0 hands the upload config to the
 * dispatcher wrapped in u3.b_2, and type 1 calls b(false) on its object. Type 2 runs w() and then
 * r() on the loader, and type 3 reveals the OTP screen's resend link.
 */
package app.upload;

import android.view.View;
import android.widget.TextView;

import com.seldavik.zed.R;
import com.seldavik.zed.ui.auth.verification.OtpVerificationFragment;

import s9.q_2;

public final class TaskRunnable implements Runnable {
    public final Object param;
    public final int type;
    public TaskRunnable(OtpVerificationFragment fragment) {
        this.param = fragment;
        this.type = 3;
    }

    public TaskRunnable(q_2 loader) {
        this.param = loader;
        this.type = 2;
    }

    public TaskRunnable(j9.c_2 res) {
        this.param = res;
        type = 1;
    }

    public TaskRunnable(UploadConfig config) {
        this.param = config;
        this.type = 0;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                UploadConfig config = (UploadConfig) param;
                // The dispatcher gets a u3.b_2 built from the whole config, whereas UploadRunnable
                // builds one from the store alone.
                config.dispatcher.a(new u3.b_2(config));
                break;
            }
            case 1: {
                j9.c_2 res = (j9.c_2) param;
                res.b(false);
                break;
            }
            case 2: {
                q_2 loader = (q_2) param;
                try {
                    loader.w();
                }
                finally {
                    // r() sits in finally so it runs even when w() throws; that exception still
                    // propagates after r() returns.
                    loader.r();
                }
                break;
            }
            default: {
                OtpVerificationFragment fragment = (OtpVerificationFragment) param;
                View view = fragment.getView();
                TextView resendLink = view == null ? null : view.findViewById(R.id.didnt_receive_sms);
                // Nothing to show once the fragment's view is gone.
                if (resendLink == null) {
                    break;
                }
                resendLink.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
