package extractor.api;

import items.ItemExtractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

/**
 * Interface for a StreamExtractor.
 */
public interface StreamExtractor extends ItemExtractor {

  /**
   * Either getter may throw ParsingException when the value cannot be read.
   */
  String getName() throws ParsingException;

  long getDuration() throws ParsingException;
}
