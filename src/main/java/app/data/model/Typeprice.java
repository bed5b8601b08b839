/*
 * Groups TypepriceChildren options under one tc_id and tc_name, and getTypes flattens the children
 * into an array of their type strings in list order.
 */
package app.data.model;

import java.io.Serializable;
import java.util.List;

/*
 *
 *         开药选项  Bean
 */
public class Typeprice implements Serializable {

    private String tc_name;
    private String tc_id;
    private List<TypepriceChildren> children;

    public List<TypepriceChildren> getChildren() {
        return children;
    }

    public String getTc_id() {
        return tc_id;
    }

    public String getTc_name() {
        return tc_name;
    }

    /**
     * 得到字符串数组
     *
     * @return 各子项的 type，没有子项时为 null
     */
    public String[] getTypes() {
        // Starts as null, so an absent or empty children list yields null rather than a
        // zero-length array; callers must check for null before using the result.
        String[] strings = null;
        // Example: with three children whose types are "A", "B" and "C", the result is
        // {"A","B","C"}; a child with a null type leaves a null slot at its index.
        if (children != null && children.size() > 0) {
            strings = new String[children.size()];
            for (int i = 0; i < children.size(); i++) {
                // size() is read on every pass and get(i) indexes into the list, so the list must
                // not shrink while this loop runs.
                strings[i] = children.get(i).getType();
            }
        }
        return strings;
    }

    public void setChildren(List<TypepriceChildren> children) {
        this.children = children;
    }

    public void setTc_id(String tc_id) {
        this.tc_id = tc_id;
    }

    public void setTc_name(String tc_name) {
        this.tc_name = tc_name;
    }
}
