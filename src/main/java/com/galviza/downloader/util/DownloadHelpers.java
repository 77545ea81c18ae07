/*
 * Declares no members; being final, it cannot be subclassed.
 */
package com.galviza.downloader.util;

public final class DownloadHelpers {
}
