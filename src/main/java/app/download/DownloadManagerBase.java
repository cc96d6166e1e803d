/*
 * Empty class declaring no fields or methods.
 */
package app.download;

public class DownloadManagerBase{

}
