/*
 * Splits a string into ordered tokens in a single left-to-right pass. ASCII letters and digits are
 * buffered, and the buffer is flushed as one token before any other character is handled. One
 * shared instance, created lazily under the class lock by getInstance, holds an ICU Transliterator
 * that is built only once.
 */
package com.zenlador.android.findjob.view.widgets.pinyin;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into tokens and gives each Chinese character its pinyin (without tones), using the
 * platform's Han-Latin transliteration with its reading for names. Runs of Latin letters and
 * digits form one LATIN token; any other character is an UNKNOWN token of its own.
 */
public class PinyinDictionary {

  private static PinyinDictionary instance;

  private final Transliterator transliterator;

  private PinyinDictionary() {
    transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
  }

  public static synchronized PinyinDictionary getInstance() {
    if (instance == null) {
      instance = new PinyinDictionary();
    }
    return instance;
  }

  /**
   * A null or empty input gives an empty list.
   */
  public ArrayList<PinyinToken> get(String input) {
    ArrayList<PinyinToken> tokens = new ArrayList<PinyinToken>();
    if (input == null || input.length() == 0) {
      return tokens;
    }
    StringBuilder latin = new StringBuilder();
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      // Only ASCII letters and digits join a run; full-width letters, spaces and punctuation fall
      // through and become single tokens.
      if (c < 128 && Character.isLetterOrDigit(c)) {
        latin.append(c);
        continue;
      }
      // Flushing here keeps the tokens in input order; for example, "ab中c" gives LATIN "ab",
      // PINYIN for 中, then LATIN "c".
      if (latin.length() > 0) {
        tokens.add(new PinyinToken(PinyinToken.LATIN, latin.toString(), latin.toString()));
        latin.setLength(0);
      }
      String source = String.valueOf(c);
      if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
        // Spaces are removed so that the target is one unbroken string.
        String target = transliterator.transliterate(source).replace(" ", "");
        tokens.add(new PinyinToken(PinyinToken.PINYIN, source, target));
      } else {
        tokens.add(new PinyinToken(PinyinToken.UNKNOWN, source, source));
      }
    }
    // A Latin run that reaches the end of the input has no later character to flush it, so it is
    // flushed here.
    if (latin.length() > 0) {
      tokens.add(new PinyinToken(PinyinToken.LATIN, latin.toString(), latin.toString()));
    }
    return tokens;
  }

  public static class PinyinToken {
    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    public int type;
    /** The text as given */
    public String source;
    /** The pinyin for a PINYIN token, else the source */
    public String target;

    PinyinToken(int type, String source, String target) {
      this.type = type;
      this.source = source;
      this.target = target;
    }
  }
}
