package app.data.request;

/**
 * keyWord is what the user typed, an 11-digit phone number in practice (searchDoctor).
 */
public class SearchDoctorReqVO {

    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
