/*
 * Pairs a maxVer value with a list of HerbsInformationEntity items. maxVer is a String here,
 * unlike the int in AddressBookModel, and both fields stay null until set.
 */
package app.data.model;

import java.util.List;

public class BaseHerbsEntity {

        private String maxVer;
        private List<HerbsInformationEntity> list;
        public String getMaxVer() {
            return maxVer;
        }
        public void setMaxVer(String maxVer) {
            this.maxVer = maxVer;
        }
        public List<HerbsInformationEntity> getList() {
            return list;
        }
        public void setList(List<HerbsInformationEntity> list) {
            this.list = list;
        }
}
