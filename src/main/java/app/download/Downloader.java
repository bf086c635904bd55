package app.download;

/** Downloads a model file. */
public class Downloader {
}
