package app.data.model;

/**
 * One article class of getArticleClass. No screen reads its fields: ChineseMedicineEncyActivity
 * ignores the list in setTitleData and builds its tabs itself, so no field is kept.
 */
public class ArtClassEntity {
}
