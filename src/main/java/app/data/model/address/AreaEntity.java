/*
 * Holds one district row: five String fields behind getters and setters, with no checks or
 * conversion, so each setter stores what it gets, null included.
 */
package app.data.model.address;

/**
 * District record, the last level under CityEntity. code_c links it to its city; every field
 * starts null.
 */
public class AreaEntity {

    private String id;
    private String code_a;
    private String code_c;
    private String name;
    /**
     * ver is held as text, and nothing here compares or parses it.
     */
    private String ver;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode_a() {
        return code_a;
    }

    public void setCode_a(String code_a) {
        this.code_a = code_a;
    }

    public String getCode_c() {
        return code_c;
    }

    public void setCode_c(String code_c) {
        this.code_c = code_c;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
