/*
 * Groups sharing and profile-opening actions for Facebook and Instagram. initShareDialog must run
 * before sharePhoto, because the ShareDialog lives in a static field that sharePhoto uses
 * directly. Instagram sharing passes the image as a FileProvider URI with a read grant. Profile
 * links try the Instagram app first and fall back to a plain web URL. getFacebookUrl picks a
 * deep-link form based on the installed Facebook app's version code.
 */
package tr.norbelor.wallet.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;

public class SocialShareHelper {
    private static ShareDialog shareDialog;

    public static void initShareDialog(Context context, CallbackManager callbackManager, FacebookCallback<Sharer.Result> facebookCallback) {
        // The cast requires the context to be an Activity. Share results arrive through the
        // supplied CallbackManager, which receives them only when the host forwards its activity
        // results.
        shareDialog = new ShareDialog((Activity) context);
        shareDialog.registerCallback(callbackManager, facebookCallback);
    }

    /**
     * A null file does nothing. The authority is the app's package name plus ".fileprovider", so a
     * provider with that authority must expose the file's path. Otherwise getUriForFile throws
     * before the try block is reached.
     */
    public static void shareImageToInstagram(Context context, File file) {
        if (file != null) {

            Log.d("file", "igShare: " + file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("image/*");

            shareIntent.setPackage("com.instagram.android");

            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                // The intent is limited to the Instagram package, so it throws when that app is
                // missing; that case shows a toast.
                context.startActivity(shareIntent);
            } catch (Exception ex) {
                ToastHelper.showToast(context, "no activity");
            }
        }
    }

    /**
     * Returns true only if the package manager finds the trimmed name. A not-found package is
     * logged, and the method returns false.
     */
    public static boolean isPackageInstalled(Context ctx, String packagename) {
        boolean installed = false;
        PackageInfo pInfo = null;
        try {
            pInfo = ctx.getPackageManager().getPackageInfo(packagename.trim(), 0);
            if (pInfo != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return installed;
    }

    public static void sharePhoto(Bitmap mTextAtBitmap) {

        SharePhoto photo = new SharePhoto.Builder().setBitmap(mTextAtBitmap).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        shareDialog.show(content);
    }

    public static String getFacebookUrl(Context applicationContext, String mFacebookUrl, String mFBFollowTarget) {
        PackageManager packageManager = applicationContext.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0);
            versionCode = packageInfo.versionCode;
            if (versionCode >= 3002850) {
                mFacebookUrl = "fb://facewebmodal/f?href=" + mFacebookUrl;
            } else {
                mFacebookUrl = "fb://page/" + mFBFollowTarget;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no facebook app, keep the given URL
        }
        return mFacebookUrl;
    }
    public static void openInstagramProfile(Context context, String mIGFollowTarget) {

        // Used only when mIGFollowTarget is null or empty.
        String instagramId = "exampleaccount";

        if (!TextUtils.isEmpty(mIGFollowTarget)){
            openInstagramLink(context, mIGFollowTarget);
            return;
        }

        openInstagramLink(context, instagramId);
    }
    private static void openInstagramLink(Context context, String instagramId) {

        try {
            // The "_u/" path is first handed to the Instagram app. If that fails, the plain
            // profile URL opens in whatever handles ACTION_VIEW, and this second startActivity is
            // not wrapped in a try.
            Uri uri = Uri.parse("http://instagram.com/_u/" + instagramId);

            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            likeIng.setPackage("com.instagram.android");

            context.startActivity(likeIng);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + instagramId)));
        }
    }
}
