// Stand-in for com.github.tbruyelle:rxpermissions (0.10.x) RxPermissions: checks with
// ContextCompat and asks the user through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** One combined Permission: granted only when every permission is granted. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // Permission here holds only granted; RxPermissions' combined Permission also carries the
        // joined names and the rationale flag.
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                return Observable.just(new Permission(true));
            }
            return requestFragment().request(permissions);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Permission> subject;

        /**
         * A request made while another is pending is denied at once here; RxPermissions instead
         * shares the pending subject for a permission already being asked.
         */
        Observable<Permission> request(String[] permissions) {
            // While a request is pending, Android answers another one at once with nothing granted.
            if (subject != null) return Observable.just(new Permission(false));
            subject = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Permission> s = subject;
            subject = null;
            s.onNext(new Permission(granted));
            s.onComplete();
        }
    }
}
