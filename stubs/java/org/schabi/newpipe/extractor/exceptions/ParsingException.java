package org.schabi.newpipe.extractor.exceptions;

/**
 * Stand-in for the NewPipe Extractor (not served): a value that could not be read from a page.
 */
public class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }
}
