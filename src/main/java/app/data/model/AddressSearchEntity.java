/*
 * Plain mutable holder of eleven string fields with matching getters and setters. With no
 * constructor, every field is null until set, and nothing here validates or links the values.
 */
package app.data.model;

/**
 * Unlike AccountEntity, this class is not Serializable, so it cannot be put into Intent extras as
 * a Serializable without changing its declaration.
 */
public class AddressSearchEntity {

        private String address;
        private String addtime;
        /**
         * The three code_ fields and procityarea are stored independently. Nothing keeps them
         * consistent with one another or with address, so a caller changing one must update the
         * related ones itself.
         */
        private String code_a;
        private String code_c;
        private String code_p;
        private String paddress;
        private String pid;
        private String pname;
        private String procityarea;
        private String ptel;
        /**
         * statu is a plain string, and any value, including null, is accepted.
         */
        private String statu;

        public String getAddress() {
        return address;
    }

        public void setAddress(String address) {
        this.address = address;
    }

        public String getAddtime() {
        return addtime;
    }

        public void setAddtime(String addtime) {
        this.addtime = addtime;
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

        public String getCode_p() {
        return code_p;
    }

        public void setCode_p(String code_p) {
        this.code_p = code_p;
    }

        public String getPaddress() {
        return paddress;
    }

        public void setPaddress(String paddress) {
        this.paddress = paddress;
    }

        public String getPid() {
        return pid;
    }

        public void setPid(String pid) {
        this.pid = pid;
    }

        public String getPname() {
        return pname;
    }

        public void setPname(String pname) {
        this.pname = pname;
    }

        public String getProcityarea() {
        return procityarea;
    }

        public void setProcityarea(String procityarea) {
        this.procityarea = procityarea;
    }

        public String getPtel() {
        return ptel;
    }

        public void setPtel(String ptel) {
        this.ptel = ptel;
    }

        public String getStatu() {
        return statu;
    }

        public void setStatu(String statu) {
        this.statu = statu;
    }

}
