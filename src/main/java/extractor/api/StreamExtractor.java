/*
 * Extends the NewPipe InfoItemExtractor contract with a stream's name and duration, each of which
 * can throw ParsingException.
 */
package extractor.api;

import org.schabi.newpipe.extractor.InfoItemExtractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

/**
 * Interface for a StreamExtractor.
 */
public interface StreamExtractor extends InfoItemExtractor {

  String getName() throws ParsingException;

  long getDuration() throws ParsingException;
}
