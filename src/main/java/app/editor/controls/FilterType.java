/*
 * Twenty filter choices: NONE, four named filters, then LUT1 to LUT15.
 */
package app.editor.controls;

public enum FilterType {
    NONE, CAMEO, GRAY, KUWAHARA, SNOW, LUT1, LUT2, LUT3, LUT4, LUT5, LUT6, LUT7, LUT8, LUT9, LUT10, LUT11, LUT12, LUT13, LUT14, LUT15
}
