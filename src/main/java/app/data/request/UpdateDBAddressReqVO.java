/*
 * Request holding three int values with plain getters and setters; each field starts at -1 and
 * stays at -1 until its setter runs, while the sample above shows 2, 3 and 4.
 */
package app.data.request;

public class UpdateDBAddressReqVO {

    /**
     * pVer : 2
     * cVer : 3
     * aVer : 4
     */

    private int pVer=-1;
    private int cVer=-1;
    private int aVer=-1;

    public int getaVer() {
        return aVer;
    }

    public int getcVer() {
        return cVer;
    }

    public int getpVer() {
        return pVer;
    }

    public void setaVer(int aVer) {
        this.aVer = aVer;
    }

    public void setcVer(int cVer) {
        this.cVer = cVer;
    }

    public void setpVer(int pVer) {
        this.pVer = pVer;
    }
}
