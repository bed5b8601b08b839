/*
 * Bare public-field holder for lastId, pageSize and patientName, all strings, with no accessors.
 */
package app.data.request;

public class InvoiceReqVO {

    public String lastId;
    public String pageSize;
    public String patientName;
}
