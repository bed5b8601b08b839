/*
 * Robolectric tests that drive the doctor's profile, certificate and qualification screens against
 * the in-process backend from WithBackend, then check both what the screens show and what the
 * backend stored. setUp mounts external storage, grants the camera and storage permissions, and
 * registers and logs in PHONE, keeping the resulting screen in main. The helpers work in layers:
 * openFromHome or open reach the form, fillProfile completes it, uploadPhotos fills photo slots
 * from the gallery or the camera, and assertJpeg checks a stored upload's first bytes. Each test
 * depends on its order of steps: the profile is saved before its certificates, and an approval
 * shows only after logging in again.
 */
package com.yx.tongjun.jobs.account;

import static com.yx.tongjun.Taps.text;
import static com.yx.tongjun.Taps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.Taps;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.mine.ui.activity.DoctorInfoNextActivity;
import com.yx.tongjun.mine.ui.activity.DoctorInformationActivity;
import com.yx.tongjun.mine.ui.activity.QualificationVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.util.Arrays;

import app.base.presenter.AbsPresenter;
import app.data.UserManager;
import app.data.request.PerfectorSubmitReqVO;

/**
 * The doctor's profile and certification: the form the home page's 完善信息 opens after registering
 * (TYPE "1": avatar, name, gender, age, title, departments, address, introduction), then the four
 * certificate photos (DoctorInfoNextActivity) submitted for review; editing one's own profile
 * (TYPE "2", name and gender locked once approved); another doctor's profile (TYPE "3") and the
 * invitation to one's organisation; the organisation's three qualification images
 * (QualificationVerifyActivity). Photos come from the gallery or the camera; the checks each form
 * makes before sending.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends WithBackend {

    /**
     * The account that setUp registers; profile() and the uid lookups read the backend record
     * stored under this number, so all of them must use the same value.
     */
    private static final String PHONE = "13800000051";

    /**
     * The screen that registerAndLogIn returns once logged in; openFromHome clicks the home prompt
     * on it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Storage is marked mounted before any screen starts, since the gallery and camera flows
        // below write photo files there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the public Pictures folder (where the camera is asked to write) lies in
        // the external storage that FileProvider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Granted up front so the photo pickers reach the gallery or camera instead of stopping at
        // a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs last, so the login happens with storage and permissions already in place.
        main = AppRun.registerAndLogIn(backend, PHONE, AppRun.PASSWORD);
    }

    /**
     * Gson's get returns null for an absent property, so a missing field fails the test with a
     * NullPointerException rather than an assertion message.
     */
    private static String field(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    /**
     * Looks the record up in the backend store by PHONE on each call, so it reflects whatever the
     * latest request wrote.
     */
    private JsonObject profile() {
        return backend.store.accountsByTel.get(PHONE).info;
    }

    /** The home page's 完善信息 prompt, there until the doctor is certified, opens the form. */
    private Activity openFromHome() {
        // The click happens on the home screen, and follow() then picks up the activity that click
        // started.
        main.findViewById(R.id.perfect_info).performClick();
        Activity info = AppRun.follow();
        assertEquals(DoctorInformationActivity.class, info.getClass());
        assertEquals(info.getString(R.string.finishmsg), text(info, R.id.title_text));
        return info;
    }

    /**
     * Extras come in key/value pairs, for example open("3", "uid", uid, "state", "3") puts uid and
     * state. An odd count throws ArrayIndexOutOfBoundsException at extras[i + 1].
     */
    private static Activity open(String type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorInformationActivity.class);
        intent.putExtra("TYPE", type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppRun.start(intent);
    }

    private static void uploadAvatar(Activity info) throws IOException {
        // Waiting for the success toast makes sure the avatar URL is stored before the next field
        // is filled.
        Taps.fromGallery(info, info.findViewById(R.id.go_Photo_album), Taps.photo(Color.BLUE));
        AppRun.awaitToast("头像上传成功");
    }

    /** Fills the whole form: avatar, name, 女, age, 主治医师, two departments, the address, details. */
    private static void fillProfile(Activity info) throws IOException {
        // The avatar goes first because, as formAsksForWhatIsMissing shows, it is the first thing
        // the form checks.
        uploadAvatar(info);
        type(info, R.id.enter_name, "李时珍");
        info.findViewById(R.id.select_gender_rl).performClick();
        Taps.inDialog("女");
        type(info, R.id.enter_age, "45");
        info.findViewById(R.id.select_The_title_rl).performClick();
        Taps.inDialog("主治医师");

        info.findViewById(R.id.seleect_good_at_department_rl).performClick();
        // The picker is started by hand from the intent the form asked to start, and its result is
        // handed back through Taps.returnResult further down.
        Activity departments = AppRun.start(Taps.request(info).intent);
        GridView grid = departments.findViewById(R.id.keshi_gridveiw);
        // The wait needs more than two children because the third cell is clicked. The first and
        // third cells become the two departments checked in the first test.
        AppRun.await(() -> grid.getChildCount() > 2);
        grid.getChildAt(0).findViewById(R.id.tv_keshi).performClick();
        grid.getChildAt(2).findViewById(R.id.tv_keshi).performClick();
        departments.findViewById(R.id.tv_option).performClick();
        Taps.returnResult(info, departments);

        info.findViewById(R.id.select_address_rl).performClick();
        // The address dialog is confirmed with its preselected region, which the form shows as
        // three parts joined by "-".
        Taps.inDialog("确定");
        type(info, R.id.enter_detail_address, "健康路12号");
        type(info, R.id.Introduction, "擅长脾胃病、失眠的调理");
    }

    /** Gives each slot a photo, the second from the camera, waiting until the screen shows each upload. */
    private static void uploadPhotos(Activity activity, int... slots) throws IOException {
        // Each slot gets a different colour so that its picture differs. There are only four
        // colours, so more than four slots would index past the end of the array.
        int[] colors = {Color.RED, Color.GREEN, Color.YELLOW, Color.CYAN};
        for (int i = 0; i < slots.length; i++) {
            View slot = activity.findViewById(slots[i]);
            // Only the second slot uses the camera path, so every call covers both the camera and
            // the gallery.
            if (i == 1) {
                Taps.fromCamera(activity, slot, Taps.photo(colors[i]));
            } else {
                Taps.fromGallery(activity, slot, Taps.photo(colors[i]));
            }
            AppRun.await(() -> slot.getTag() != null); // Glide's request for the uploaded picture
        }
    }

    /** The stored upload under /Public/Uploads/PATH is a JPEG. */
    private void assertJpeg(String path) {
        // A path that was never stored gives null here, and Arrays.copyOf then throws a
        // NullPointerException.
        byte[] file = backend.store.files.get(path);
        // Every JPEG file begins with the two bytes FF D8, so this checks the format without
        // decoding the picture.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(file, 2));
    }

    @Test
    public void profileThenCertificatesAfterRegistering() throws IOException {
        Activity info = openFromHome();
        fillProfile(info);
        String address = text(info, R.id.select_address);
        // "Next" saves the profile first and only then opens the certificate screen, which is why
        // the stored fields can be read right after awaitNext.
        info.findViewById(R.id.next).performClick();
        Activity next = AppRun.awaitNext();
        assertEquals(DoctorInfoNextActivity.class, next.getClass());

        JsonObject p = profile();
        assertEquals("李时珍", field(p, "name"));
        // "2" is what the backend stores for the 女 chosen in fillProfile.
        assertEquals("2", field(p, "usex"));
        assertEquals("45", field(p, "uage"));
        assertEquals("主治医师", field(p, "ulevel"));
        // The first and third department cells come back as one comma-separated field with exactly
        // two entries.
        assertEquals(2, field(p, "ugoodat").split(",").length);
        assertTrue(field(p, "ugoodat").contains("中医内科") && field(p, "ugoodat").contains("中医妇科"));
        // The stored region is the same text the form showed, with three parts such as province,
        // city and district joined by "-".
        assertEquals(address, field(p, "ucountry"));
        assertEquals(3, address.split("-").length);
        assertFalse(field(p, "code_a").isEmpty());
        assertEquals("健康路12号", field(p, "uaddress"));
        assertEquals("擅长脾胃病、失眠的调理", field(p, "uctx"));
        // faceimg holds a full URL. Stripping baseUrl plus "Public/Uploads/" leaves the key under
        // which backend.store.files keeps the bytes.
        String face = field(p, "faceimg");
        assertTrue(face.startsWith(backend.baseUrl()));
        assertJpeg(face.substring((backend.baseUrl() + "Public/Uploads/").length()));

        // Submitting waits until the link text has finished loading.
        AppRun.await(() -> text(next, R.id.link).endsWith("点击立即查询"));
        next.findViewById(R.id.submit).performClick();
        // With no photo at all, the submission stops at the first slot's message.
        AppRun.awaitToast("请上传身份证正面照片");
        uploadPhotos(next, R.id.Id_card_positive, R.id.Id_card_reverse, R.id.doctor_certificate_one,
                R.id.doctor_certificate_two);
        next.findViewById(R.id.submit).performClick();
        // The confirmation dialog must be answered before either screen finishes.
        Taps.answer("资料已提交，请耐心等待审核", R.id.btn_surebuy);
        assertTrue(next.isFinishing());
        // The profile form closes together with the certificate screen, so the back stack does not
        // return to it.
        assertTrue(info.isFinishing());

        // After submission the stored state is "1".
        assertEquals("1", field(p, "state"));
        String[] names = {field(p, "identity_card_frist"), field(p, "identity_card_two"),
                field(p, "doctor_certificate_frist"), field(p, "doctor_certificate_two")};
        // The four certificate fields must name four different files, each of them kept under
        // zhengshu/.
        assertEquals(4, Arrays.stream(names).distinct().count());
        for (String name : names) {
            assertJpeg("zhengshu/" + name);
        }
    }

    @Test
    public void formAsksForWhatIsMissing() throws IOException {
        Activity info = openFromHome();
        // Each tap reports only the first missing item: first the avatar, then the name, then a
        // name that is not real, then the age.
        info.findViewById(R.id.next).performClick();
        AppRun.awaitToast("请上传头像");
        uploadAvatar(info);
        info.findViewById(R.id.next).performClick();
        AppRun.awaitToast("请输入姓名");
        // The surrogate pair is a single emoji, so the name holds something other than Chinese
        // characters and is rejected as not real.
        type(info, R.id.enter_name, "李时珍\uD83D\uDE00");
        info.findViewById(R.id.next).performClick();
        AppRun.awaitToast("请输入真实姓名");
        type(info, R.id.enter_name, "李时珍");
        info.findViewById(R.id.next).performClick();
        AppRun.awaitToast("请输入年龄");
        // No request has saved anything yet, so the stored name is still empty.
        assertEquals("", field(profile(), "name"));
        assertFalse(info.isFinishing());
    }

    @Test
    public void editOwnProfileThenApprovalLocksNameAndGender() throws IOException {
        Activity info = openFromHome();
        fillProfile(info);
        info.findViewById(R.id.next).performClick();
        AppRun.awaitNext();

        // STATE is taken from the logged-in user, just as the app passes it. At this point it
        // still reflects the unapproved account.
        Activity edit = open("2", "STATE", UserManager.getUser().getState());
        assertEquals("李时珍", text(edit, R.id.enter_name));
        assertEquals("45", text(edit, R.id.enter_age));
        // In edit mode the button reads 完成 instead of leading on to the certificates.
        assertEquals("完成", text(edit, R.id.next));
        type(edit, R.id.enter_age, "46");
        type(edit, R.id.Introduction, "擅长脾胃病、失眠、咳嗽的调理");
        edit.findViewById(R.id.next).performClick();
        AppRun.awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("46", field(profile(), "uage"));
        assertEquals("擅长脾胃病、失眠、咳嗽的调理", field(profile(), "uctx"));
        assertEquals("李时珍", field(profile(), "name"));
        assertEquals("2", field(profile(), "usex")); // 女 kept, though not picked again

        // The approval changes only the backend. The user object that STATE comes from picks it up
        // only after logging in again.
        backend.profiles.approve(PHONE);
        AppRun.logIn(PHONE, AppRun.PASSWORD);
        AppRun.awaitNext();
        Activity locked = open("2", "STATE", UserManager.getUser().getState());
        assertFalse(locked.findViewById(R.id.enter_name).isEnabled());
        assertFalse(locked.findViewById(R.id.select_gender_rl).isClickable());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.showTips).getVisibility());
        assertTrue(locked.findViewById(R.id.enter_age).isEnabled());
    }

    /** The logged-in doctor registers an organisation, as PerfectorgtionActivity submits it; its o_id. */
    private static String createOrganisation() {
        // The API call needs a logged-in doctor. blockingFirst waits for the response on the test
        // thread and returns the new organisation's o_id.
        PerfectorSubmitReqVO org = new PerfectorSubmitReqVO();
        org.setO_name("仁和中医馆");
        org.setO_tel("057188886666");
        org.setAddress("健康路1号");
        return AbsPresenter.createApi(RuntimeEnvironment.getApplication()).addOrgInfo(org).blockingFirst()
                .response().body().getData().getO_id();
    }

    @Test
    public void anotherDoctorsProfileAndTheInvitationToOnesOrganisation() throws IOException {
        Activity info = openFromHome();
        fillProfile(info);
        info.findViewById(R.id.next).performClick();
        AppRun.awaitNext();
        // The uid is read before the second account logs in, because the invitation will target
        // it.
        String uid = backend.store.accountsByTel.get(PHONE).uid;

        // The second doctor owns the organisation created next, so the invitation comes from that
        // doctor.
        AppRun.registerAndLogIn(backend, "13800000052", AppRun.PASSWORD);
        createOrganisation();
        Activity other = open("3", "uid", uid, "state", "3");
        // The other doctor's profile is fetched from the server, so the name arrives only some
        // time after the screen opens.
        AppRun.await(() -> text(other, R.id.enter_name).equals("李时珍"));
        assertEquals(field(profile(), "ucountry"), text(other, R.id.select_address));
        assertEquals("主治医师", text(other, R.id.select_The_title));
        assertFalse(other.findViewById(R.id.enter_name).isEnabled());
        assertFalse(other.findViewById(R.id.Introduction).isEnabled());
        assertEquals(other.getString(R.string.invite), text(other, R.id.next));
        other.findViewById(R.id.next).performClick();
        AppRun.awaitToast("邀请成功，请等待医生同意");
        assertTrue(other.isFinishing());
        // Exactly one stored invitation names the first doctor's uid.
        assertEquals(1, backend.store.orgInvites.values().stream()
                .filter(i -> uid.equals(field(i, "uid"))).count());

        // Inviting the same doctor again gets a different message instead of the earlier success
        // toast.
        open("3", "uid", uid, "state", "3").findViewById(R.id.next).performClick();
        AppRun.awaitToast("已邀请该医生，请等待医生同意");
        // With state "2" there is no invite button at all.
        assertEquals(View.GONE, open("3", "uid", uid, "state", "2").findViewById(R.id.next).getVisibility());
    }

    @Test
    public void organisationQualificationImages() throws IOException {
        // Only setUp's doctor is needed here; that doctor registers the organisation whose images
        // are uploaded.
        String oid = createOrganisation();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualificationVerifyActivity.class);
        intent.putExtra("oid", oid);
        Activity verify = AppRun.start(intent);
        verify.findViewById(R.id.submit).performClick();
        // With no image uploaded, the submission is refused.
        AppRun.awaitToast("请上传完整的资质图片");

        int[] slots = {R.id.Id_card_positive, R.id.Id_card_reverse, R.id.iv_yearcheck};
        uploadPhotos(verify, slots);
        for (int slot : slots) { // each shows its picture, loaded from where the upload put it
            AppRun.await(() -> ((ImageView) verify.findViewById(slot)).getDrawable() != null);
        }
        verify.findViewById(R.id.submit).performClick();
        Taps.answer("资料已提交，请耐心等待审核", R.id.btn_surebuy);
        assertTrue(verify.isFinishing());

        JsonObject org = backend.store.organisations.get(oid);
        // Submitting the images sets the organisation's status to "1".
        assertEquals("1", field(org, "statu"));
        String[] images = {field(org, "reserved_copy_img"), field(org, "copy_img"), field(org, "annual_surrey_img")};
        assertEquals(3, Arrays.stream(images).distinct().count());
        for (String image : images) {
            // Unlike faceimg, these paths are stored without the base URL, so only the
            // "Public/Uploads/" prefix is stripped.
            assertJpeg(image.substring("Public/Uploads/".length()));
        }
        // The organisation's name, set when it was registered, is still there after the images are
        // submitted.
        assertNotEquals("", field(org, "o_name"));
    }
}
