/*
 * Runs an AI companion chat. ask builds a chat-completions style JSON request from a fixed persona
 * preamble, the most recent stored question/answer rounds and the new question. It sends the
 * request through a lazily created Volley queue with a time-based one-time code header and posts
 * the reply to one of two LiveData values. The pending question sits in currentRound until the
 * success listener pairs it with its answer and appends it to chatRounds, which later requests
 * replay. simpleAsk sends a single stateless question and hands the result to a callback, and
 * onCleared stops the shared queue.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.common.primitives.Ints;
import com.google.gson.Gson;
import com.talbeto.aodancientegypt.GRem;
import com.talbeto.aodancientegypt.appSettings;

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatViewModel extends AndroidViewModel {
    /**
     * Receives the reply when ask runs with calcolaPunteggio true, or an empty string on a network
     * error; it is null before any answer arrives.
     */
    private MutableLiveData<String> stringaScore = new MutableLiveData<>(null);
    /**
     * Receives the reply for ordinary chat turns (calcolaPunteggio false), or an empty string on
     * error.
     */
    private MutableLiveData<String> rispostaGpt = new MutableLiveData<>(null);
    private MutableLiveData<Integer> statusPredisposizione = new MutableLiveData<>(0);
    /**
     * Question awaiting its answer; ask sets it, and the success listener clears it once it is
     * stored in chatRounds.
     */
    private Round currentRound=null;
    /**
     * Completed rounds in send order; the tail of this list is replayed as alternating
     * user/assistant messages on each ask.
     */
    private final ArrayList<Round> chatRounds = new ArrayList<>();
    /**
     * Running sum of usage.totalTokens over every successful ask reply.
     */
    private int totalChatCost=0;
    /**
     * Created on first use by ask or simpleAsk with the supplied Context, and stopped in
     * onCleared.
     */
    private RequestQueue queue=null;

    public MutableLiveData<Integer> getStatusPredisposizione() {
        return statusPredisposizione;
    }
    public MutableLiveData<String> getScore() {
        return stringaScore;
    }
    public MutableLiveData<String> getRispostaGpt() {
        return rispostaGpt;
    }

    public ChatViewModel(Application application)
    {
        super(application);
    }


    /**
     * Forwards to ask with the Context moved to the fifth argument.
     */
    public void inquiryGpt(Context contesto, String domandaUtente, String utenteNome, String dinastiaNome, String IAFamiliare, boolean ExchangeComplete,boolean calcolaPunteggio) {
        ask(domandaUtente,utenteNome,dinastiaNome,IAFamiliare,contesto,calcolaPunteggio);
    }

    String TAG="gpt";
    /**
     * The reply arrives asynchronously on rispostaGpt or stringaScore, never as a return value.
     */
    public void ask(String domandaUtente, String utenteNome,String dinastiaNome,String IAFamiliare, Context contesto,boolean calcolaPunteggio)
    {
        // Replaced on every call; the success listener attaches its answer to whatever round is
        // pending when it runs.
        currentRound=new Round(domandaUtente);
        // The request is always in chat format, so the answer is read from message.content; with
        // this flag off its blank-line separators are removed.
        boolean useTurbo= GRem.getInstance().GPT_ON_OFF==1;
        // The system message fixes persona, names, tone and a character limit taken from GRem; the
        // scripted question/answer pairs that follow repeat the names as if they were earlier
        // turns.
        String h_init="This is a conversation of a human user with an AI assistant. " +
                "The assistant is pretending to be the user's "+IAFamiliare+". " +
                "User's name is "+utenteNome+". "+
                "Assistant name's is "+dinastiaNome+". "+
                "Assistant tries not to talk about too serious topics. "+
                "Assistant can't answer using more than "+GRem.getInstance().GPT_MAX_CARATTERI+" characters.\n\n";
        String h_whoareyou="What's your name?";
        String h_name="My name is "+dinastiaNome;
        String h_whoIam="What's my name?";
        String h_nameIs="Your name is "+utenteNome;
        String h_realnameq="Who are you?";
        String h_realname="I'm your "+IAFamiliare;


            JSONArray messages = new JSONArray();
            JSONObject systemMessage = new JSONObject();
            try {
                systemMessage.put("role", "system");
                systemMessage.put("content", h_init);
                messages.put(systemMessage);
                JSONObject msgWhoAreYou = new JSONObject();
                msgWhoAreYou.put("role", "user");
                msgWhoAreYou.put("content", h_whoareyou);
                messages.put(msgWhoAreYou);
                JSONObject msgName = new JSONObject();
                msgName.put("role", "assistant");
                msgName.put("content", h_name);
                messages.put(msgName);
                JSONObject msgWhoIam = new JSONObject();
                msgWhoIam.put("role", "user");
                msgWhoIam.put("content", h_whoIam);
                messages.put(msgWhoIam);
                JSONObject msgNameIs = new JSONObject();
                msgNameIs.put("role", "assistant");
                msgNameIs.put("content", h_nameIs);
                messages.put(msgNameIs);
                JSONObject msgRealnameq = new JSONObject();
                msgRealnameq.put("role", "user");
                msgRealnameq.put("content", h_realnameq);
                messages.put(msgRealnameq);
                JSONObject message = new JSONObject();
                message.put("role", "assistant");
                message.put("content", h_realname);
                messages.put(message);
                // Only the most recent rounds of the chat history are sent
                for (int i = Ints.max(0,chatRounds.size()-GRem.getInstance().GPT_MAX_CRONOLOGIA_CHAT); i < chatRounds.size(); i++) {
                    Round round=chatRounds.get(i);
                    JSONObject msgstory = new JSONObject();
                    msgstory.put("role", "user");
                    msgstory.put("content", round.question);
                    messages.put(msgstory);
                    message = new JSONObject();
                    message.put("role", "assistant");
                    message.put("content", round.answer);
                    messages.put(message);
                }
                // The new question goes after the history, so it is the turn the model replies to.
                message = new JSONObject();
                message.put("role", "user");
                message.put("content", domandaUtente);
                messages.put(message);

            } catch (JSONException e) {
                // A JSONException here escapes ask as an unchecked exception, and no request is
                // queued.
                throw new RuntimeException(e);
            }

            JsonObjectRequest request;
            // One RequestQueue serves every call of this ViewModel; it stops in onCleared.
            if (queue == null) queue = Volley.newRequestQueue(contesto);
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("model", "gpt-3.5-turbo");
                jsonBody.put("messages", messages);
                jsonBody.put("temperature", 0.7);
                // 150 tokens caps the reply on the service side, separately from the character
                // limit stated in the system prompt.
                jsonBody.put("max_tokens", 150);
                jsonBody.put("top_p", 1);
                jsonBody.put("frequency_penalty", 0.0);
                jsonBody.put("presence_penalty", 0.0);
                // Generation stops if the model emits either of these turn markers.
                jsonBody.put("stop", new JSONArray().put(" Human:").put(" AI:"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        // One-time code sent in the request header to authenticate with the bridge service
        TimeBasedOneTimePasswordConfig config= new TimeBasedOneTimePasswordConfig(1*30l, TimeUnit.SECONDS, 8, HmacAlgorithm.SHA512);
        TimeBasedOneTimePasswordGenerator generator = new TimeBasedOneTimePasswordGenerator("TOTP_SHARED_SECRET_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), config);
        // The code is computed once from the current clock, with 30-second steps, 8 digits and
        // HMAC-SHA512; Volley retries resend this same code.
        final String totp=generator.generate(System.currentTimeMillis());

            final boolean isTurbo=useTurbo;
            // The endpoint is read from app settings under urlChat_KeyName, with a built-in
            // default when none is stored.
            request = new JsonObjectRequest(Request.Method.POST, appSettings.getset_stringa(contesto, appSettings.urlChat_KeyName, "https://chat-bridge.example/api/chat/completions", false, ""), jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Gson maps the JSON into GptResponse; a reply without choices yields an empty
                    // answer and zero cost rather than an error.
                    GptResponse gptResponseObj = new Gson().fromJson(response.toString(), GptResponse.class);
                    String risposta="";
                    int logCosto=0;
                    if(gptResponseObj==null || gptResponseObj.choices==null || gptResponseObj.choices.size()<1) {
                        Log.e(TAG,"Volley null response");
                    }else{
                        if (isTurbo){
                            risposta = gptResponseObj.choices.get(0).message.content;
                        }else {
                            risposta = gptResponseObj.choices.get(0).message.content.replace("\n\n", "");
                        }
                        // The token count is both stored on the round and added to totalChatCost.
                        logCosto=gptResponseObj.usage.totalTokens;
                        totalChatCost+=logCosto;
                    }

                    // The round is recorded even when the answer is empty, so it is replayed in
                    // later histories.
                    if(currentRound!=null) {
                        currentRound.setAnswer(risposta, logCosto);
                        chatRounds.add(currentRound);
                        currentRound =null;
                    }

                    // calcolaPunteggio picks which LiveData gets the text; setValue works here
                    // because Volley delivers listeners on the main thread.
                    if (!calcolaPunteggio ) {
                        rispostaGpt.setValue(risposta);
                    }else{
                        stringaScore.setValue(risposta);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error, the same target LiveData gets an empty string,
                    // and the pending round is not added to chatRounds.
                    Log.e(TAG,"Volley error "+error);
                    if(!calcolaPunteggio) {
                        rispostaGpt.setValue("");
                    }else{
                        stringaScore.setValue("");
                    }
                }


            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json");
                    params.put("x-bridge-code",totp);
                    return params;
                }
            };
        // Initial timeout of 4*5000 = 20000 ms, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(4*5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Sends one question with a generic system prompt and no history, returning the text through
     * callback; it touches neither chatRounds, currentRound nor the LiveData fields.
     */
    public void simpleAsk(Context contesto, String domandaUtente, Consumer<String> callback) {
        JSONArray messages = new JSONArray();
        try
        {
            JSONObject systemMessage = new JSONObject();
            systemMessage.put("role", "system");
            systemMessage.put("content", "You are a helpful assistant.");
            messages.put(systemMessage);

            JSONObject message = new JSONObject();
            message.put("role", "user");
            message.put("content", domandaUtente);
            messages.put(message);
        }

        catch (JSONException e) {
            // If the body cannot be built, the method returns before any request, and callback is
            // never called.
            e.printStackTrace();
            return;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("model", "gpt-3.5-turbo");
            jsonBody.put("messages", messages);
            jsonBody.put("temperature", 0.7);
            // Allows a much longer reply than ask: 2000 tokens versus 150.
            jsonBody.put("max_tokens", 2000);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        TimeBasedOneTimePasswordConfig config= new TimeBasedOneTimePasswordConfig(1*30l, TimeUnit.SECONDS, 8, HmacAlgorithm.SHA512);
        TimeBasedOneTimePasswordGenerator generator = new TimeBasedOneTimePasswordGenerator("TOTP_SHARED_SECRET_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), config);
        final String totp=generator.generate(System.currentTimeMillis());

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,
                appSettings.getset_stringa(contesto, appSettings.urlChat_KeyName, "https://chat-bridge.example/api/chat/completions", false, ""),
                jsonBody,
                response -> {
                    // Reads choices[0].message.content with org.json; a missing key or empty array
                    // falls into the catch, and the callback gets a fixed error text instead.
                    try {
                        JSONArray choices = response.getJSONArray("choices");
                        JSONObject choice = choices.getJSONObject(0);
                        JSONObject msg = choice.getJSONObject("message");
                        String rispostaContent = msg.getString("content");
                        callback.accept(rispostaContent);
                    } catch (Exception e) {
                        callback.accept("Errore nella risposta");
                    }
                },
                error -> {
                    // Network or HTTP failures map to a different fixed text than parse failures.
                    callback.accept("Errore di rete");
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                params.put("x-bridge-code",totp);
                return params;
            }
        };
        // 15000 ms initial timeout (3*5000), shorter than the one ask uses.
        request.setRetryPolicy(new DefaultRetryPolicy(3*5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (queue == null) queue = Volley.newRequestQueue(contesto);
        queue.add(request);
    }

    @Override
    protected void onCleared() {
        // The queue is stopped only if ask or simpleAsk ever created it.
        if (queue != null) queue.stop();
    }


    /**
     * One question/answer exchange; cost holds the reply's token count, and answer stays empty
     * until setAnswer.
     */
    private static class Round
    {
        String question;
        String answer="";
        int cost=0;

        public Round(String question)
        {
            this.question=question;
        }

        public void setAnswer(String answer, int cost)
        {
            this.answer=answer;
            this.cost=cost;
        }
    }

}
