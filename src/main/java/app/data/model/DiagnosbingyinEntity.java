package app.data.model;

/**
 * Type argument of IDiagnosisDetailView's base view. No value of it is ever delivered (details come
 * through getDiagnosisDetailSucess as DiagnosisDetailEntity), so it has no fields.
 */
public class DiagnosbingyinEntity {
}
