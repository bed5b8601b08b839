/*
 * Checks the app's resources in bulk under Robolectric. The first test resolves each layout file
 * under src/main/res/layout to its R.layout id by reflection and inflates it. It then calls the
 * static inflate(LayoutInflater) of every generated binding class found under a databinding folder
 * in src/main/java. Failures are collected instead of stopping the run, so one assertion reports
 * them all. The second test opens each bundled database through its helper and checks that a query
 * returns a non-empty first name.
 */
package com.yx.tongjun.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yx.tongjun.R;
import com.yx.tongjun.base.db.DbAddressHelper;
import com.yx.tongjun.base.db.DbHerbsHelper;
import com.yx.tongjun.base.db.DbPrescriptionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Every layout of the app inflates, every binding finds all its views, and each raw database opens. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory; if the folder is missing, listFiles
        // returns null and the loop throws.
        File[] layouts = new File("src/main/res/layout").listFiles();
        for (File file : layouts) {
            String name = file.getName().replace(".xml", "");
            try {
                // The file name is looked up as a field of R.layout. The parent only supplies
                // layout params, because attachToRoot is false.
                inflater.inflate(R.layout.class.getField(name).getInt(null), parent, false);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            bindings = files.filter(p -> p.getParent().endsWith("databinding")).toList();
        }
        for (Path source : bindings) {
            String type = Paths.get("src/main/java").relativize(source).toString()
                    .replace(".java", "").replace(File.separatorChar, '.');
            try {
                // inflate(...) calls bind(), which throws when a view it needs is missing.
                Class.forName(type).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Throwable e) {
                // Reflection wraps the binding's own exception, so its cause is reported when
                // there is one.
                failed.add(type + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // The lower bounds make the test fail when the folders are found empty or are the wrong
        // ones.
        assertTrue(layouts.length > 180 && bindings.size() > 150);
        // Comparing against "" puts every failure, one per line, into the assertion message.
        assertEquals("", String.join("\n", failed));
    }

    @Test
    public void eachRawDatabaseOpensThroughItsHelper() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertFalse(new DbAddressHelper(activity).getProvinceList().get(0).getName().isEmpty());
        assertFalse(new DbHerbsHelper(activity)
                .getAndSearchDrugNo("hq").get(0).getH_name().isEmpty());
        assertFalse(new DbPrescriptionHelper(activity)
                .getPrescriptionByPname("四君子").get(0).getPname().isEmpty());
    }
}
