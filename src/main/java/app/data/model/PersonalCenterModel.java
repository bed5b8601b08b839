package app.data.model;

/**
 * One entry of the Mine tab's menu grid: its label and a drawable resource id, shown in the name
 * and image views of item_personal_center.
 */
public class PersonalCenterModel {

    private String name;
    private int image;

    public PersonalCenterModel(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
