/*
 * Holds the fields of one request: order, patient and delivery values plus a moJson list of
 * MoJsonBean entries, each of which may carry one PreJsonBean holding a list of CrudedJson items.
 * Setters store whatever they are given, including null. Getters differ in how they treat null:
 * some String getters return an empty string instead, getM_num returns "0", and the rest return
 * null unchanged. List getters hand back the stored list itself, so a caller that changes it
 * changes this object.
 */
package app.data.request;

import app.data.model.CrudedJson;

import java.util.List;

public class CreateMorePrescriptionReqVO {

    private String address;
    /**
     * The boxed Integer fields (cfjsf, fymx_isshow, num_isshow, patient_visible) stay null until
     * set, so code that unboxes their getters must check for null first.
     */
    private Integer cfjsf;
    private String d_id;
    private String dispatching_type;
    private String express;
    /**
     * The primitive int fields express_type, freight_user and isSign default to 0 when never set,
     * so a 0 cannot be told apart from an unset value.
     */
    private int express_type;
    private int freight_user;
    private Integer fymx_isshow;
    private int isSign;
    private String m_cost;
    private String m_ctx;
    private String m_note;
    private String new_m_note;
    private Integer num_isshow;
    private String o_id;
    private String oor_id;
    private String p_uid;
    private String pat_id;
    /**
     * Both age parts are plain Strings and are never parsed or checked here; their getters return
     * an empty string when unset.
     */
    private String patient_age_month;
    private String patient_age_year;
    private String patient_name;
    private String patient_sex;
    private Integer patient_visible;
    private String phar_notes;
    private String preis_show;
    private String priceinfo_isshow;
    /**
     * Stays null until setMoJson is called, and getMoJson then returns null rather than an empty
     * list.
     */
    private List<MoJsonBean> moJson;

    /**
     * Returns an empty string instead of null, so callers can concatenate or compare without a
     * null check; setAddress(null) followed by getAddress() yields an empty string.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public Integer getCfjsf() {
        return cfjsf;
    }

    public String getD_id() {
        return d_id;
    }

    public String getDispatching_type() {
        return dispatching_type;
    }

    public String getExpress() {
        return express;
    }

    public int getExpress_type() {
        return express_type;
    }

    public int getFreight_user() {
        return freight_user;
    }

    public Integer getFymx_isshow() {
        return fymx_isshow;
    }

    public int getIsSign() {
        return isSign;
    }

    /**
     * The same null-to-empty rule applies to m_ctx, m_note, new_m_note and the patient name and
     * age getters; d_id, o_id, pat_id and the other plain String getters return null when unset.
     */
    public String getM_cost() {
        return m_cost == null ? "" : m_cost;
    }

    public String getM_ctx() {
        return m_ctx == null ? "" : m_ctx;
    }

    public String getM_note() {
        return m_note == null ? "" : m_note;
    }

    public String getNew_m_note() {
        return new_m_note == null ? "" : new_m_note;
    }

    public Integer getNum_isshow() {
        return num_isshow;
    }

    public String getO_id() {
        return o_id;
    }

    public String getOor_id() {
        return oor_id;
    }

    public String getP_uid() {
        return p_uid;
    }

    public String getPat_id() {
        return pat_id;
    }

    public String getPatient_age_month() {
        return patient_age_month == null ? "" : patient_age_month;
    }

    public String getPatient_age_year() {
        return patient_age_year == null ? "" : patient_age_year;
    }

    public String getPatient_name() {
        return patient_name == null ? "" : patient_name;
    }

    /**
     * Unlike getPatient_name, this returns null when unset.
     */
    public String getPatient_sex() {
        return patient_sex;
    }

    public Integer getPatient_visible() {
        return patient_visible;
    }

    public String getPhar_notes() {
        return phar_notes;
    }

    public String getPreis_show() {
        return preis_show;
    }

    public String getPriceinfo_isshow() {
        return priceinfo_isshow;
    }

    /**
     * Returns the stored list reference, not a copy, so adding or removing entries through it
     * changes this request.
     */
    public List<MoJsonBean> getMoJson() {
        return moJson;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCfjsf(Integer cfjsf) {
        this.cfjsf = cfjsf;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public void setDispatching_type(String dispatching_type) {
        this.dispatching_type = dispatching_type;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public void setFreight_user(int freight_user) {
        this.freight_user = freight_user;
    }

    public void setFymx_isshow(Integer fymx_isshow) {
        this.fymx_isshow = fymx_isshow;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setM_cost(String m_cost) {
        this.m_cost = m_cost;
    }

    public void setM_ctx(String m_ctx) {
        this.m_ctx = m_ctx;
    }

    public void setM_note(String m_note) {
        this.m_note = m_note;
    }

    public void setNew_m_note(String new_m_note) {
        this.new_m_note = new_m_note;
    }

    public void setNum_isshow(Integer num_isshow) {
        this.num_isshow = num_isshow;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public void setOor_id(String oor_id) {
        this.oor_id = oor_id;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public void setPat_id(String pat_id) {
        this.pat_id = pat_id;
    }

    public void setPatient_age_month(String patient_age_month) {
        this.patient_age_month = patient_age_month;
    }

    public void setPatient_age_year(String patient_age_year) {
        this.patient_age_year = patient_age_year;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public void setPatient_visible(Integer patient_visible) {
        this.patient_visible = patient_visible;
    }

    public void setPhar_notes(String phar_notes) {
        this.phar_notes = phar_notes;
    }

    public void setPreis_show(String preis_show) {
        this.preis_show = preis_show;
    }

    public void setPriceinfo_isshow(String priceinfo_isshow) {
        this.priceinfo_isshow = priceinfo_isshow;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to that list show up here.
     */
    public void setMoJson(List<MoJsonBean> moJson) {
        this.moJson = moJson;
    }

    /**
     * One entry of moJson: several identifying Strings, an is_conversion int that defaults to 0,
     * and an optional nested PreJsonBean.
     */
    public static class MoJsonBean {

        private String brand_id;
        private String brand_name;
        private int is_conversion;
        private String m_data;
        private String m_num;
        private String m_pic;
        private String m_take;
        private String numofbags;
        private String py_id;
        private String py_name;
        private String full_m_data;
        /**
         * Null until setPreJson is called; getPreJson does not create one on demand.
         */
        private PreJsonBean preJson;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public int getIs_conversion() {
            return is_conversion;
        }

        public String getM_data() {
            return m_data;
        }

        /**
         * Defaults to the string "0" rather than to null or empty, so an entry whose m_num was
         * never set reports "0". The value is still a String, so a caller that parses it as a
         * number gets 0 in that case.
         */
        public String getM_num() {
            return m_num == null ? "0" : m_num;
        }

        public String getM_pic() {
            return m_pic;
        }

        public String getM_take() {
            return m_take;
        }

        public String getPy_id() {
            return py_id;
        }

        public String getPy_name() {
            return py_name;
        }

        public String getFull_m_data() {
            return full_m_data;
        }

        /**
         * Returns null when unset, with no default, unlike getM_num.
         */
        public String getNumofbags() {
            return numofbags;
        }

        public PreJsonBean getPreJson() {
            return preJson;
        }

        public void setPreJson(PreJsonBean preJson) {
            this.preJson = preJson;
        }

        public void setNumofbags(String numofbags) {
            this.numofbags = numofbags;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setIs_conversion(int is_conversion) {
            this.is_conversion = is_conversion;
        }

        public void setM_data(String m_data) {
            this.m_data = m_data;
        }

        public void setM_num(String m_num) {
            this.m_num = m_num;
        }

        public void setM_pic(String m_pic) {
            this.m_pic = m_pic;
        }

        public void setM_take(String m_take) {
            this.m_take = m_take;
        }

        public void setPy_id(String py_id) {
            this.py_id = py_id;
        }

        public void setPy_name(String py_name) {
            this.py_name = py_name;
        }

        public void setFull_m_data(String full_m_data) {
            this.full_m_data = full_m_data;
        }

        /**
         * Nested block of an entry: four String fields and a list of CrudedJson items, all
         * returned exactly as stored with no null defaults.
         */
        public static class PreJsonBean {

            private String commonly_preName;
            private String pctx;
            private String pname;
            private String pre_is_commonly;
            private List<CrudedJson> cruded_json;

            public String getCommonly_preName() {
                return commonly_preName;
            }

            public String getPctx() {
                return pctx;
            }

            public String getPname() {
                return pname;
            }

            public String getPre_is_commonly() {
                return pre_is_commonly;
            }

            /**
             * Returns the stored list reference, or null if setCruded_json was never called.
             */
            public List<CrudedJson> getCruded_json() {
                return cruded_json;
            }

            public void setCommonly_preName(String commonly_preName) {
                this.commonly_preName = commonly_preName;
            }

            public void setPctx(String pctx) {
                this.pctx = pctx;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setPre_is_commonly(String pre_is_commonly) {
                this.pre_is_commonly = pre_is_commonly;
            }

            public void setCruded_json(List<CrudedJson> cruded_json) {
                this.cruded_json = cruded_json;
            }
        }
    }
}
