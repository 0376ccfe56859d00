package internal;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/** Receives the elements of a parsed container. */
public interface ElementHandler {

  /** Handles a binary element with the given id, reading its content from the input. */
  void binaryElement(int id, int listLength, ExtractorInput input)
          throws IOException;

  /** Ends the element with the given id. */
  void endElement(int elementLength) throws ParserException;

  /** Returns the type of the element with the given id. */
  int getElementType(int id);

  /** Returns whether the element with the given id is a top-level element. */
  boolean isTopLevelElement(int id);

  /** Handles an integer element with the given id and value. */
  void integerElement(int id, long value) throws ParserException;

  /** Handles a float element with the given id and value. */
  void floatElement(int id, double value) throws ParserException;

  /** Handles a string element with the given id and value. */
  void stringElement(int id, String value) throws ParserException;

  /** Starts the element with the given id. */
  void startElement(int id, long contentSize, long contentPosition) throws ParserException;
}
