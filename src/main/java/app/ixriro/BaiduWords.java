/*
 * Data holder for a text result: a log id, a list of entries and a separate count.
 * words_result_num is stored independently and is never compared with the list's size. All three
 * fields are boxed and stay null when absent.
 */
package app.ixriro;

import java.util.List;

public class BaiduWords {
    private Long log_id;
    private List<WordsResultDTO> words_result;
    private Integer words_result_num;

    public Long getLog_id() {
        return log_id;
    }

    public List<WordsResultDTO> getWords_result() {
        return words_result;
    }

    public Integer getWords_result_num() {
        return words_result_num;
    }

    public void setLog_id(Long log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(List<WordsResultDTO> words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(Integer words_result_num) {
        this.words_result_num = words_result_num;
    }

    /**
     * One entry of words_result, holding a single text string in words, which is null until set.
     */
    public static class WordsResultDTO {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
