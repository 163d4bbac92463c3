/*
 * Censors a message by splitting it on spaces and replacing each listed bad word found inside a
 * word with a repeated replacement string.
 */
package me.CysaRa.main;

import java.util.List;

public class Filter
{	
  public String message(String original, List<String> badWords, String replacement)
  {
	String filter = "";
	String[] message = original.split(" ");
	for(String word : message)
	{
	  for(String bad : badWords)
	  {
		if(word.contains(bad))
		{
		  // The repeat count is the whole word's length, so "abcd" containing "bc" with "*"
		  // becomes "a****d".
		  word = word.replace(bad, change(word, replacement));
		}
	  }
	  filter += word + " ";
	}
	if(filter == "")
	{
	  return original;
	}
    return filter;
  }
  
  // Repeats the replacement once for every character of the word
  public String change(String word, String replacement)
  {
	String fullWord = "";
	for(int i = 1; i <= word.length(); i++)
	{
	  fullWord += replacement;
	}
	return fullWord;
  }
}
