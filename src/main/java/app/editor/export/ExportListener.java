package app.editor.export;

/**
 * Marks the result of a finished export; VideoExportResult carries the exported video's path.
 */
public interface ExportListener
{
}
