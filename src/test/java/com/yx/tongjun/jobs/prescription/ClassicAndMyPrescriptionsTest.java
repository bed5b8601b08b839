/*
 * Opens the prescription editor as a prescription row does, with pharmacy 2 and granules off,
 * after Rx.start has signed the doctor in. The test saves two own prescriptions at the backend and
 * picks a classic after a search. It then reopens the editor, deletes one own prescription through
 * the app's API and tries both rows. picked() waits for the screen to finish with result 700 and
 * reads the PreData it returns; the herbs the pharmacy lacks come in a separate lacksData extra.
 */
package com.yx.tongjun.jobs.prescription;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.tongjun.AppRun;
import com.yx.tongjun.R;
import com.yx.tongjun.WithBackend;
import com.yx.tongjun.base.ui.activity.EditorElectronicPriscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.presenter.AbsPresenter;
import app.data.model.CrudedJson;
import app.data.model.LacksData;
import app.data.model.PreData;
import app.data.request.DeletePrescriptionTemplateReqVO;

/**
 * EditorElectronicPriscriptionActivity as a prescription row opens it (pharmacy 2, not granules):
 * the classical prescriptions (categories from the server, prescriptions from prescription.db,
 * searched) and the doctor's own; the one tapped comes back priced at that pharmacy with the
 * herbs it lacks; one deleted meanwhile is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicAndMyPrescriptionsTest extends WithBackend {

    /**
     * Account that Rx.start signs in and that Rx.doctor looks up at the end.
     */
    private static final String PHONE = "13800001102";

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one starts with the doctor signed in.
        Rx.start(backend, PHONE);
    }

    private static Activity open() {
        // Both extras are passed as strings, "2" and "0".
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), EditorElectronicPriscriptionActivity.class)
                .putExtra("py_id", "2").putExtra("is_particle_agents", "0"));
    }

    private static PreData picked(Activity screen) {
        AppRun.await(screen::isFinishing);
        // The result code the screen must set when a prescription is chosen; the choice comes back
        // as the prescriptionDate extra.
        assertEquals(700, shadowOf(screen).getResultCode());
        return (PreData) shadowOf(screen).getResultIntent().getSerializableExtra("prescriptionDate");
    }

    @Test
    public void classicAndOwnPrescriptionsArePickedPricedAtThePharmacy() {
        // Rx.saveOwn takes herb id:weight pairs and returns the new pid; gone is deleted later
        // while the list still shows it.
        String own = Rx.saveOwn("健脾方", "健脾益气", "1004:12", "1005:15");
        String gone = Rx.saveOwn("养血方", "", "1011:12", "1008:9");

        Activity screen = open();
        RecyclerView categories = screen.findViewById(R.id.prescription_classification);
        RecyclerView classics = screen.findViewById(R.id.refreshAndLoadMoreView);
        // The four categories and two classics must be loaded before the search runs.
        AppRun.await(() -> categories.getAdapter().getItemCount() == 4 && classics.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.et_chufang_search)).setText("四君子");
        // The search narrows the category list to one entry.
        assertEquals(1, categories.getAdapter().getItemCount());
        Rx.tapRow(classics, 0);
        PreData classic = picked(screen);
        assertEquals("四君子汤", classic.getPname());
        CrudedJson ginseng = classic.getCruded_json().get(0);
        // Name, weight and unit price are joined so the first herb is checked in one comparison,
        // with the price being that pharmacy's.
        assertEquals("人参 9 1.50", ginseng.getName() + " " + ginseng.getWeight() + " " + ginseng.getUnit_price());
        LacksData lacks = (LacksData) shadowOf(screen).getResultIntent().getSerializableExtra("lacksData");
        // The one herb the pharmacy lacks comes back in a name array.
        assertArrayEquals(new String[]{"人参"}, lacks.getLacksNameArr());

        // picked() left the first screen finished, so a new screen is opened for the own
        // prescriptions.
        Activity again = open();
        RecyclerView loaded = again.findViewById(R.id.prescription_classification);
        AppRun.await(() -> loaded.getAdapter().getItemCount() == 4);
        again.findViewById(R.id.my_prescription).performClick();
        AppRun.idle();
        RecyclerView mine = again.findViewById(R.id.main_recycle);
        // The own list loads after the tab switch, and its adapter can be null until then.
        AppRun.await(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        DeletePrescriptionTemplateReqVO delete = new DeletePrescriptionTemplateReqVO();
        delete.setPid(gone);
        // Deletes gone at the server through the app's own API, blocking until done, while the
        // open list still shows it.
        AbsPresenter.createApi(again).delPreTemplate(delete).blockingFirst();
        Rx.tapRow(mine, 0);
        // Row 0 is the deleted prescription: the server refuses it with its message, and the
        // screen is not finished, so row 1 can be tapped next.
        AppRun.awaitToast("处方不存在");
        Rx.tapRow(mine, 1);
        PreData chosen = picked(again);
        assertEquals(own, chosen.getPid());
        assertEquals("健脾方", chosen.getPname());
        assertEquals("白术 12 0.10", chosen.getCruded_json().get(0).getName() + " "
                + chosen.getCruded_json().get(0).getWeight() + " " + chosen.getCruded_json().get(0).getUnit_price());
        // Only own is left for the doctor at the backend.
        assertEquals(1, backend.prescriptions.prescriptionsOf(Rx.doctor(backend, PHONE).uid).size());
    }
}
