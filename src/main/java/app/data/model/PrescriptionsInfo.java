/*
 * Bundles one PreData with one LacksData so they travel together as a single Serializable object;
 * serializing it also writes both members, so their classes must be serializable as well.
 */
package app.data.model;

import java.io.Serializable;

/**
 *         处方库Bean
 */

public class PrescriptionsInfo implements Serializable {

    private PreData preData;
    private LacksData lacksData;

    public LacksData getLacksData() {
        return lacksData;
    }

    public PreData getPreData() {
        return preData;
    }

    public void setLacksData(LacksData lacksData) {
        this.lacksData = lacksData;
    }

    public void setPreData(PreData preData) {
        this.preData = preData;
    }
}
