/*
 * Base for the app's fragments: it inflates the layout a subclass names through getLayoutId, binds
 * its annotated view fields, then hands control to initViews, and offers a loading dialog that is
 * built lazily. Each lifecycle callback logs under the concrete subclass name, and each teardown
 * step is numbered the same as its matching setup step.
 */
package tr.norbelor.wallet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import tr.norbelor.wallet.view.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private LoadingDialog loadingDialog;
    /**
     * getClass() resolves to the runtime subclass, so a RewardsFragment logs under
     * "RewardsFragment".
     */
    private String logTag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(logTag, "3 onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would fail when the manager adds it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initViews, since subclasses read their bound view fields there.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    protected abstract void initViews();

    public abstract int getLayoutId();

    protected void showLoading() {
        // One dialog is created on first use and then reused; getContext() is only non-null while
        // the fragment is attached, so call this after onAttach.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.d(logTag, "1 onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(logTag, "2 onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(logTag, "4 onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.d(logTag, "5 onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.d(logTag, "6 onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d(logTag, "6 onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(logTag, "5 onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.d(logTag, "4 onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "2 onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Log.d(logTag, "1 onDetach");
        super.onDetach();
    }
}
