/*
 * Picks one sound name for a mood or game situation and stores it in url_suono. The constructor
 * fills a candidate list from the tipoSuono value, then keeps the entry at the index
 * Utility.getNumero returns, so two objects of the same type may hold different names. Several
 * names appear under more than one type, for example st_corta_medieval_quest_accepted under
 * generica_corta, negativa_corta and caratteristicaBassa.
 */
package com.talbeto.aodancientegypt.model.droid;

import java.util.ArrayList;

public class Suono {

    /**
     * Holds the chosen sound name, or an empty string when the switch added no candidate for the
     * type.
     */
    public String url_suono;
    /**
     * Package-private copy of the category passed in; it is assigned before the switch because the
     * switch reads this field, not the parameter.
     */
    tipoSuono ts;

    public Suono(tipoSuono ts) {
        this.ts = ts;
        ArrayList<String> suoni=new ArrayList<String>();
        // Every _corta case lists only names starting with st_corta_, and every _lunga case only
        // names without that prefix, so the type's suffix decides which family of names is used;
        // keep that split when adding entries.
        switch (this.ts) {
            case generica_lunga:
                suoni.add("st_ancient_egypt_audio_colors");
                suoni.add("st_desert_in_egypt");
                suoni.add("st_egypt");
                suoni.add("st_mysteries_ancient_egypt");
                suoni.add("st_ramadan_in_egypt");
                break;
            case generica_corta:
                suoni.add("st_corta_medieval_quest_accepted");
                suoni.add("st_corta_medieval_quest_completed_2");
                suoni.add("st_corta_mountain_high");
                suoni.add("st_corta_medieval_middle");
                suoni.add("st_corta_epic_egypt_short_1");
                suoni.add("st_corta_epic_egypt_short_2");
                break;
            case negativa_corta:
                suoni.add("st_corta_medieval_game_over");
                suoni.add("st_corta_medieval_game_over_2");
                suoni.add("st_corta_medieval_quest_accepted");
                break;
            case positiva_corta:
                suoni.add("st_corta_medieval_quest_completed");
                suoni.add("st_corta_medieval_quest_completed_2");
                break;
            // The three caratteristica cases and several others hold a single name, which leaves
            // getNumero only one valid index, so the same name comes back each time.
            case caratteristicaAlta:
                suoni.add("st_corta_medieval_quest_completed");
                break;
            case caratteristicaBassa:
                suoni.add("st_corta_medieval_quest_accepted");
                break;
            case caratteristicaZero:
                suoni.add("st_corta_medieval_game_over");
                break;
            case battaglia_lunga:
                suoni.add("st_light_of_the_battle");
                suoni.add("st_medieval_epic_battle");
                suoni.add("st_majestic_trailer");
                suoni.add("st_battle_egypt");
                break;
            case battaglia_corta:
                suoni.add("st_corta_battle");
                suoni.add("st_corta_medieval_epic_battle");
                suoni.add("st_corta_majestic_trailer");
                break;
            case decisioni_lunga:
                suoni.add("st_egypt");
                suoni.add("st_mysteries_ancient_egypt");
                suoni.add("st_mystical_egypt");
                break;
            case decisioni_corta:
                suoni.add("st_corta_war_torn");
                suoni.add("st_corta_majestic_trailer");
                suoni.add("st_corta_kings_summit_1");
                break;
            case misteriosa_lunga:
                suoni.add("st_duduk_egypt");
                suoni.add("st_elemental");
                suoni.add("st_the_desert_of_egypt");
                break;
            case misteriosa_corta:
                suoni.add("st_corta_egypt_logo");
                suoni.add("st_corta_majestic_trailer");
                suoni.add("st_corta_kings_summit_1");
                break;
            case malinconica_corta:
                suoni.add("st_corta_egypt_hit");
                suoni.add("st_corta_egypt_logo");
                break;
            case malinconica_lunga:
                suoni.add("st_duduk_egypt");
                suoni.add("st_mysteries_ancient_egypt");
                suoni.add("st_mystical_egypt");
                suoni.add("st_studio_kolomna");
                suoni.add("st_the_desert_of_egypt");
                break;
            case epica_lunga:
                suoni.add("st_the_greatness_of_egypt");
                suoni.add("st_kings_summit");
                break;
            case epica_corta:
                suoni.add("st_corta_carvinewar");
                suoni.add("st_corta_kings_summit_2");
                suoni.add("st_corta_epic_medieval_trailer_stinger");
                suoni.add("st_corta_egypt_ident_loop");
                break;
            case famigliareale_lunga:
                suoni.add("st_discover_egypt");
                break;
            case festa_banchetto_lunga:
                suoni.add("st_desert_in_egypt");
                suoni.add("st_egypt_2");
                suoni.add("st_ramadan_in_egypt");
                break;
            case festa_banchetto_corta:
                suoni.add("st_corta_egypt_ident_loop");
                break;
            case famigliareale_corta:
                suoni.add("st_corta_epic_egypt_reward");
                break;
            case chiesa_cerimonia_lunga:
                suoni.add("st_egypt");
                break;
            case chiesa_cerimonia_corta:
                suoni.add("st_corta_egypt_logo_2");
                suoni.add("st_corta_egypt_logo_3");
                break;
            case udienza_lunga:
                suoni.add("st_discover_egypt");
                suoni.add("st_egypt_old_kingdom");
                suoni.add("st_studio_kolomna");
                break;
            case udienza_corta:
                suoni.add("st_corta_egypt_hit");
                suoni.add("st_corta_egypt_logo_3");
                break;
            case giustizia_lunga:
                suoni.add("st_epic_egypt_regular");
                break;
            case giustizia_corta:
                suoni.add("st_corta_egypt_hit");
                suoni.add("st_corta_egypt_old_kingdom");
                break;
            case annuncio_corta:
                suoni.add("st_corta_egypt_ident_loop");
                suoni.add("st_corta_medieval_middle");
                break;
            case nuovoSovrano:
                suoni.add("st_corta_epic_egypt_reward");
                break;
            case morteSovrano:
                suoni.add("st_corta_egypt_old_kingdom");
                break;
            // pannelloDinastia and tutorial carry neither suffix and use names without st_corta_,
            // while nuovoSovrano, morteSovrano and the caratteristica cases use st_corta_ names.
            case pannelloDinastia:
                suoni.add("st_egypt_old_kingdom");
                suoni.add("st_the_greatness_of_egypt");
                suoni.add("st_ancient_egypt_audio_colors");
                break;
            case tutorial:
                suoni.add("st_ancient_egypt_audio_colors");
                break;
        }

        // A tipoSuono constant with no case leaves the list empty; this guard keeps getNumero from
        // being asked for an index into an empty list.
        if(suoni.size()>0) {
            // Passes 0 and suoni.size() as bounds and uses the result directly as an index, so
            // getNumero must return a value below the size, for example 0 to 4 for the five
            // generica_lunga names.
            this.url_suono=suoni.get(Utility.getNumero(0,suoni.size()));
        }
        else{
            this.url_suono="";
        }
    }
}
