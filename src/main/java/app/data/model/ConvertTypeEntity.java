/*
 * Exposes two public String fields, read and written directly, with no accessors.
 */
package app.data.model;

import java.io.Serializable;

public class ConvertTypeEntity implements Serializable {
    public String is_convert;
    public String is_qyxbhs;
}
