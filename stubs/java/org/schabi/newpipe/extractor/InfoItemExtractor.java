package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

/**
 * Stand-in for the NewPipe Extractor (not served): the extractor of one listed item.
 */
public interface InfoItemExtractor {
    String getName() throws ParsingException;
}
