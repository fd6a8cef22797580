/*
 * Checks the RN native modules that open or change native screens: loading dialog, Dispatcher
 * jumps and back, pay-desk notification, search history, address chooser, share, image picker and
 * preview, and the QXImage and QXCarousel views. Each test first brings up the RN home through
 * home(), which drains the activities it launched, so the started-activity queue holds only what
 * the module call starts. Screens opened for a result are then built from the captured intent and
 * driven through clicks. Their result is handed back to the home with receiveResult, and the JS
 * promise is settled from that.
 */
package com.qx.wz.qxwz.hybird;

import static com.qx.wz.qxwz.hybird.RnInfoModulesTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.lzy.imagepicker.ImagePicker;
import com.qx.wz.imagepicker.R;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewOnlyActivity;
import com.qx.wz.qxwz.Screens;
import com.qx.wz.qxwz.TestLogin;
import com.qx.wz.qxwz.biz.address.ChooseAddressActivity;
import com.qx.wz.qxwz.biz.about.AboutActivity;
import com.qx.wz.qxwz.biz.rn.CommonReactActivity;
import com.qx.wz.qxwz.biz.rn.PayDeskReactActivity;
import com.qx.wz.qxwz.hybird.RnInfoModulesTest.JsPromise;
import com.qx.wz.qxwz.hybird.adress.QXAddressAPIModule;
import com.qx.wz.qxwz.hybird.banner.QXCarousel;
import com.qx.wz.qxwz.hybird.banner.QXCarouselManager;
import com.qx.wz.qxwz.hybird.common.QXCommonAPIModule;
import com.qx.wz.qxwz.hybird.image.QXImage;
import com.qx.wz.qxwz.hybird.image.QXImageManager;
import com.qx.wz.qxwz.hybird.imagepicker.QXImagePickerModule;
import com.qx.wz.qxwz.hybird.loading.QXLoadingViewModule;
import com.qx.wz.qxwz.hybird.notification.QXNotificationModule;
import com.qx.wz.qxwz.hybird.record.QXRecordAPIModule;
import com.qx.wz.qxwz.hybird.share.QXShareAPIModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native modules that JS calls on the RN home to open or change native screens (loading,
 * share, images, notification post), with the home as the React context's current activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RnScreenModulesTest {

    private static Application app() {
        // Shorthand for the Robolectric application, which the shadows use for granted permissions
        // and for activities started with the application context.
        return RuntimeEnvironment.getApplication();
    }

    /** The RN home, up and resumed; what it started on its own is dropped. */
    private static ActivityController<CommonReactActivity> home() throws InterruptedException {
        // The home is built from an explicit intent for CommonReactActivity and set up through
        // resume.
        ActivityController<CommonReactActivity> home = Robolectric.buildActivity(CommonReactActivity.class,
                new Intent(app(), CommonReactActivity.class)).setup();
        Screens.run(300);
        // getNextStartedActivity removes each intent it returns, so this empty loop drains
        // everything the home started until null comes back.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        return home;
    }

    /** Loading dialog, jump to a native screen through Dispatcher, back. */
    @Test
    public void loadingJumpAndBack() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            QXLoadingViewModule loading = module(QXLoadingViewModule.class);
            // hidden before its dialog is made: none stays up
            loading.showLoading();
            loading.hideLoading();
            Screens.run(200);
            assertNull(Screens.showingDialog(home.get()));
            loading.showLoading();
            Screens.run(200);
            assertNotNull("no loading dialog", Screens.showingDialog(home.get()));
            // viewDidLoaded of the common module also hides the loading dialog.
            module(QXCommonAPIModule.class).viewDidLoaded();
            Screens.run(200);
            assertNull(Screens.showingDialog(home.get()));
            // shown again, it keeps its own ten seconds: the earlier timeouts don't hide it
            loading.showLoading();
            // The dialog is still up at 9,700 after it was shown and gone by 10,200, so the
            // timeouts left over from the earlier showLoading calls must not close it.
            Screens.run(9_700);
            assertNotNull("hidden by an earlier timeout", Screens.showingDialog(home.get()));
            Screens.run(500);
            assertNull(Screens.showingDialog(home.get()));

            module(QXCommonAPIModule.class).jump("qxapp://user/about");
            // jump sends the qxapp link through Dispatcher, and the next screen has to be
            // AboutActivity.
            Screens.next(AboutActivity.class);

            // back(false) finishes the current activity, here the home itself.
            module(QXCommonAPIModule.class).back(false);
            assertTrue(home.get().isFinishing());
        }
    }

    /** Pay desk link → RN pay desk; its JS posts the pay result, which settles the promise and closes it. */
    @Test
    public void payResultNotificationClosesThePayDesk() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            // The query parameters are carried onto the intent with new names: paytoken becomes
            // the payToken extra, and buid=12 becomes the int extra buId with value 12.
            module(QXCommonAPIModule.class).jump("qxapp://pay/pay-desk?paytoken=pt1&buid=12&buno=NO12&butype=order&amount=9.9");
            Intent next = Screens.awaitStartedActivity(5_000);
            assertNotNull(next);
            assertEquals(PayDeskReactActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(12, next.getIntExtra("buId", 0));
            assertEquals("pt1", next.getStringExtra("payToken"));
            try (ActivityController<PayDeskReactActivity> payDesk =
                         Robolectric.buildActivity(PayDeskReactActivity.class, next).setup()) {
                JavaOnlyMap userInfo = new JavaOnlyMap();
                // A status of 2 in the posted userInfo should resolve the promise with isSuccess
                // true and finish the pay desk.
                userInfo.putInt("status", 2);
                JsPromise promise = new JsPromise();
                module(QXNotificationModule.class).post("QX_PAY_RESULT_STATUS", userInfo, promise);
                Screens.run(200);
                assertTrue(promise.data().getBoolean("isSuccess"));
                assertTrue(payDesk.get().isFinishing());
            }
        }
    }

    /** The search history that JS keeps: each call answers its promise. */
    @Test
    public void searchHistoryAnswersJs() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            QXRecordAPIModule records = module(QXRecordAPIModule.class);
            // Calls run in order: add, has, similar, delete all, has again. Every promise is
            // checked only at the end, so each call has to settle its promise before returning.
            JsPromise added = new JsPromise();
            records.addRecords("RTK", added);
            JsPromise has = new JsPromise();
            records.isHasRecord("RTK", has);
            JsPromise similar = new JsPromise();
            // The prefix "RT" matches the stored "RTK", which comes back as the first element of
            // the array.
            records.querySimlarRecord("RT", similar);
            JsPromise cleared = new JsPromise();
            records.deleteAllRecords(cleared);
            JsPromise gone = new JsPromise();
            records.isHasRecord("RTK", gone);
            assertTrue(added.resolved && cleared.resolved);
            assertEquals(true, has.value);
            assertEquals("RTK", ((ReadableArray) similar.value).getString(0));
            assertEquals(false, gone.value);
        }
    }

    /** Choose an address for an order: the chooser opens, a tapped address goes back to the JS promise. */
    @Test
    public void chooseAddressResolvesWithTheTappedAddress() throws Exception {
        // The address chooser lists the member's addresses, so a logged-in member comes first.
        TestLogin.member();
        try (ActivityController<CommonReactActivity> home = home()) {
            JsPromise promise = new JsPromise();
            module(QXAddressAPIModule.class).chooseAddress(new JavaOnlyMap(), promise);
            // The chooser is started for a result from the home activity, so it is read from the
            // home's queue and not from the application's.
            Intent choose = shadowOf(home.get()).getNextStartedActivity();
            assertNotNull("no address chooser", choose);
            try (ActivityController<ChooseAddressActivity> c = Robolectric.buildActivity(ChooseAddressActivity.class, choose).setup()) {
                // Addresses load asynchronously, so the test waits up to 10,000 for the row text
                // to appear.
                assertTrue(Screens.until(() -> Screens.findByText(c.get().getWindow().getDecorView(), "张三") != null, 10_000));
                View row = Screens.findByText(c.get().getWindow().getDecorView(), "张三");
                while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
                row.performClick();
                Screens.run(100);
                assertTrue(c.get().isFinishing());
                // Robolectric does not return results by itself; passing the chooser's result code
                // and intent to the home is what lets the module resolve the promise.
                shadowOf(home.get()).receiveResult(choose, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            }
            assertEquals("张江路 100 号 5 楼", promise.data().getString("addressDetail"));
        }
    }

    /** Text share opens the system share sheet; bad parameters are rejected. */
    @Test
    public void shareOpensTheSystemSheet() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            JavaOnlyMap info = new JavaOnlyMap();
            // Type 1 is an int; together with the title and link it makes a text share whose
            // EXTRA_TEXT is the link.
            info.putInt("type", 1);
            info.putString("title", "千寻位置");
            info.putString("linkUrl", "https://www.corp.example/s/1");
            JsPromise promise = new JsPromise();
            module(QXShareAPIModule.class).doShare(info, promise);
            Intent chooser = shadowOf(app()).getNextStartedActivity();
            assertNotNull("no share sheet", chooser);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The system sheet is an ACTION_CHOOSER that wraps the real ACTION_SEND intent in
            // EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("https://www.corp.example/s/1", send.getStringExtra(Intent.EXTRA_TEXT));
            assertNull(promise.rejectCode);

            JavaOnlyMap wrong = new JavaOnlyMap();
            // The type given as a string is rejected with 105000, and nothing is started.
            wrong.putString("type", "text");
            JsPromise rejected = new JsPromise();
            module(QXShareAPIModule.class).doShare(wrong, rejected);
            assertEquals("105000", rejected.rejectCode);
            assertNull(shadowOf(app()).getNextStartedActivity());
        }
    }

    /** Pick images: the picker takes a photo, 完成 returns it to the JS promise. */
    @Test
    public void pickImagesReturnsTheTakenPhoto() throws Exception {
        // Camera and image-reading permissions are granted up front; the media-images permission
        // is passed as a plain string.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        try (ActivityController<CommonReactActivity> home = home()) {
            JavaOnlyMap options = new JavaOnlyMap();
            // A maxCount of 3 is why the done button reads "(1/3)" after one photo.
            options.putInt("maxCount", 3);
            JsPromise promise = new JsPromise();
            module(QXImagePickerModule.class).pickImages(options, promise);
            Intent pick = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());

            try (ActivityController<ImageGridActivity> grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup()) {
                Screens.run(300);
                RecyclerView recycler = grid.get().findViewById(R.id.recycler);
                // Measuring and laying out the RecyclerView by hand makes it create its child
                // views, so child 0, the camera cell, can be clicked.
                recycler.measure(1080, 1920);
                recycler.layout(0, 0, 1080, 1920);
                recycler.getChildAt(0).performClick(); // the camera cell
                Intent camera = shadowOf(grid.get()).getNextStartedActivity();
                assertNotNull("no camera", camera);
                File photo = ImagePicker.getInstance().getTakeImageFile();
                // Writes 4 bytes into the file the picker expects from the camera, which makes
                // imageSize 4 later.
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    out.write(new byte[]{1, 2, 3, 4});
                }
                // A RESULT_OK with no data is enough; the picker takes the photo from its own
                // take-image file.
                shadowOf(grid.get()).receiveResult(camera, Activity.RESULT_OK, null);
                TextView ok = grid.get().findViewById(R.id.btn_ok);
                assertEquals("完成(1/3)", ok.getText().toString());
                ok.performClick();
                assertTrue(grid.get().isFinishing());

                // The grid's result goes back to the home, which resolves the JS promise with the
                // picked images.
                shadowOf(home.get()).receiveResult(pick, shadowOf(grid.get()).getResultCode(),
                        shadowOf(grid.get()).getResultIntent());
            }
            ReadableArray images = promise.data().getArray("images");
            assertEquals(1, images.size());
            assertEquals("file://" + ImagePicker.getInstance().getTakeImageFile().getPath(),
                    images.getMap(0).getString("imageUrl"));
            assertEquals(4, images.getMap(0).getInt("imageSize"));
        }
    }

    /** Preview opens the view-only preview at the given image. */
    @Test
    public void previewImagesOpensAtTheDefaultIndex() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            JavaOnlyMap options = new JavaOnlyMap();
            JavaOnlyArray urls = new JavaOnlyArray();
            urls.pushString("file:///sdcard/a.jpg");
            urls.pushString("https://img.corp.example/b.jpg");
            urls.pushString("https://img.corp.example/c.jpg");
            options.putArray("urls", urls);
            // defaultIndex 1 is zero-based, so the preview opens on the second of three images and
            // shows "2/3".
            options.putInt("defaultIndex", 1);
            module(QXImagePickerModule.class).previewImages(options);
            Intent preview = shadowOf(app()).getNextStartedActivity();
            assertEquals(ImagePreviewOnlyActivity.class.getName(), preview.getComponent().getClassName());
            try (ActivityController<ImagePreviewOnlyActivity> screen =
                         Robolectric.buildActivity(ImagePreviewOnlyActivity.class, preview).setup()) {
                Screens.run(200);
                assertEquals("2/3", ((TextView) screen.get().findViewById(R.id.tv_des)).getText().toString());
                // The view-only preview hides the delete button.
                assertEquals(View.GONE, screen.get().findViewById(R.id.btn_del).getVisibility());
                assertFalse(screen.get().isFinishing());
            }
        }
    }

    /** Two images on the home: the one given only a width keeps a wrapped height, not the other's. */
    @Test
    public void imagesKeepTheirOwnSize() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            // The views need a themed context whose current activity is the home.
            ThemedReactContext context = new ThemedReactContext(new ReactApplicationContext(app()), home.get());
            QXImageManager manager = new QXImageManager();
            QXImage banner = new QXImage(context);
            QXImage icon = new QXImage(context);
            // Per the method comment, the banner gets both setStyle calls, index 0 and index 1,
            // while the icon gets only the index-0 call; the icon's child must keep WRAP_CONTENT
            // as its height and not take the banner's.
            manager.setStyle(banner, 0, 300);
            manager.setStyle(banner, 1, 200);
            manager.setStyle(icon, 0, 100);
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, icon.getChildAt(0).getLayoutParams().height);
        }
    }

    /** The carousel's pause command stops its turning; start turns it again. */
    @Test
    public void carouselPausesAndStarts() throws Exception {
        try (ActivityController<CommonReactActivity> home = home()) {
            ThemedReactContext context = new ThemedReactContext(new ReactApplicationContext(app()), home.get());
            QXCarouselManager manager = new QXCarouselManager();
            QXCarousel carousel = new QXCarousel(context);
            JavaOnlyArray banners = new JavaOnlyArray();
            for (String name : new String[]{"a", "b", "c"}) {
                JavaOnlyMap banner = new JavaOnlyMap();
                banner.putString("imageUrl", "https://img.corp.example/" + name + ".jpg");
                banner.putString("jumpUrl", "https://m.corp.example/" + name);
                banners.pushMap(banner);
            }
            manager.banners(carousel, banners);
            // Adding the carousel at 1080 by 400 gives it a size, so its pages lay out and report
            // a first visible position.
            home.get().addContentView(carousel, new ViewGroup.LayoutParams(1080, 400));
            Screens.run(500);
            // The first child of getRecyclerBanner is a RecyclerView, and its LinearLayoutManager
            // reports which page is showing.
            LinearLayoutManager pages = (LinearLayoutManager) ((RecyclerView)
                    carousel.getRecyclerBanner().getChildAt(0)).getLayoutManager();
            int shown = pages.findFirstVisibleItemPosition();
            manager.receiveCommand(carousel, manager.getCommandsMap().get("pause"), null);
            // For 7,000 after pause the first visible page does not change.
            Screens.run(7_000);
            assertEquals(shown, pages.findFirstVisibleItemPosition());
            manager.receiveCommand(carousel, manager.getCommandsMap().get("start"), null);
            // Within 4,000 after start the carousel moves past the page it was paused on.
            Screens.run(4_000);
            assertTrue(pages.findFirstVisibleItemPosition() > shown);
        }
    }
}
