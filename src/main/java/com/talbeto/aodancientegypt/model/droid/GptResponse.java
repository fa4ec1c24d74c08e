/*
 * Gson fills these public fields by JSON name. choices holds each candidate, as message content or
 * plain text, and usage holds the token count.
 */
package com.talbeto.aodancientegypt.model.droid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat-completions answer as ChatViewModel reads it with Gson.
 */
public class GptResponse {
    public List<Choice> choices;
    public Usage usage;

    public static class Choice {
        public Message message;
        public String text;
    }

    public static class Message {
        public String content;
    }

    public static class Usage {
        /**
         * The JSON key total_tokens feeds the camelCase field.
         */
        @SerializedName("total_tokens")
        public int totalTokens;
    }
}
