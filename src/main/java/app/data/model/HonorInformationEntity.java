/*
 * Holds three evaluation values and six counts, all as Strings with plain accessors; nothing here
 * computes, checks or relates them.
 */
package app.data.model;

public class HonorInformationEntity {

    /**
     * Evaluations stay text, so they keep whatever decimal form was set; parse them before
     * comparing, since "10" sorts before "9" as a string.
     */
    private String totalEvaluation;
    private String skillEvaluation;
    private String serviceEvaluation;
    /**
     * allNum is not kept in step with the five other counts. A caller needing a sum must parse
     * them: Integer.parseInt turns "3" and "2" into 3 and 2, giving 5, whereas joining the strings
     * with + gives "32".
     */
    private String allNum;
    private String veryNiceNum;
    private String bestNum;
    private String goodNum;
    private String generalNum;
    private String poorNum;

    public String getTotalEvaluation() {
        return totalEvaluation;
    }

    public void setTotalEvaluation(String totalEvaluation) {
        this.totalEvaluation = totalEvaluation;
    }

    public String getSkillEvaluation() {
        return skillEvaluation;
    }

    public void setSkillEvaluation(String skillEvaluation) {
        this.skillEvaluation = skillEvaluation;
    }

    public String getServiceEvaluation() {
        return serviceEvaluation;
    }

    public void setServiceEvaluation(String serviceEvaluation) {
        this.serviceEvaluation = serviceEvaluation;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getVeryNiceNum() {
        return veryNiceNum;
    }

    public void setVeryNiceNum(String veryNiceNum) {
        this.veryNiceNum = veryNiceNum;
    }

    public String getBestNum() {
        return bestNum;
    }

    public void setBestNum(String bestNum) {
        this.bestNum = bestNum;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getGeneralNum() {
        return generalNum;
    }

    public void setGeneralNum(String generalNum) {
        this.generalNum = generalNum;
    }

    public String getPoorNum() {
        return poorNum;
    }

    public void setPoorNum(String poorNum) {
        this.poorNum = poorNum;
    }
}
