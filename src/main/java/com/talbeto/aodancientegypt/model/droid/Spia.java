/*
 * Models a spy official whose level, derived from skill, sets five percentage bonuses for
 * sabotage, and renders them as a localized explanation. The constructor derives livello, fills
 * the bonuses and only then builds descBonus, because the description prints the bonus fields. An
 * id of 0 skips all three steps, so every bonus stays 0 and descBonus stays null.
 */
package com.talbeto.aodancientegypt.model.droid;

import android.content.Context;

import com.talbeto.aodancientegypt.Parametri;
import com.talbeto.aodancientegypt.R;
import com.talbeto.aodancientegypt.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Spia extends Funzionario {

    /**
     * These five stay 0 unless inizializzaBonus runs. The first two get only the per-level part,
     * and the last three also get the guest and monument additions.
     */
    public int bonusPercTurniSabotaggio = 0;
    public int bonusPercCostoSabotaggio = 0;
    public int percSuccessoSabotaggio = 0;
    public int percSuccessoFuga = 0;
    public int percSuccessoEffetto = 0;

    public int livello;
    public String descBonus;

    public Spia(int id, Context context) {
        super(id, Parametri.TIPO_PERS_SPIA(), context);
        if(id!=0) {
            this.livello = Funzionario.getLivelloAbilitaDaSkill(this.skill);
            inizializzaBonus(this.livello);
            this.descBonus = getDescrizioneBonusSpia();
        }
    }

    /**
     * Overwrites all five values with the per-level bonus times livello before adding extras, so
     * calling it again recomputes rather than accumulates. Example: a per-level value of 5 and
     * livello 3 give 15 each. With a guest parametro1 of 4 and the monument, the three success
     * rates reach 29 while turns and cost stay at 15.
     */
    public void inizializzaBonus(int livello) {
        this.bonusPercTurniSabotaggio = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.bonusPercCostoSabotaggio = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.percSuccessoSabotaggio = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.percSuccessoFuga = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.percSuccessoEffetto = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;

        if(DatiCastelloElementi.verificaEsistenzaOspite(13,context)) {
            CastelloOspite guest = new CastelloOspite(0,13,0,0,context);
            percSuccessoSabotaggio += guest.parametro1;
            percSuccessoFuga += guest.parametro1;
            percSuccessoEffetto += guest.parametro1;
        }

        // The dynasty monument with id 5 grants an extra bonus
        if(appSettings.getset_integer(context, "Dinastia_Monumento",0,false,0)== 5) {
            percSuccessoSabotaggio += 10;
            percSuccessoFuga += 10;
            percSuccessoEffetto += 10;
        }
    }

    public String getDescrizioneBonusSpia() {
        String ret="";
        String eti="";
        // Each band label is looked up by its index, so resource keys must exist from _eti_0 up to
        // one less than the band count.
        ArrayList<String> fascie=getFascieSkill();
        for(int i=0;i<fascie.size();i++) {
            eti+=" "+Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_"+String.valueOf(i),context)+" "+fascie.get(i)+", ";
        }
        // %02d pads to two digits, so a per-level bonus of 5 shows as 05.
        ret=context.getString(R.string.mng_funzionari_spiegazione_gradi).replace("_GRADI_",eti).replace("_NUM_",String.format(Locale.US,"%02d",Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO()))+"\n\n";
        ret+=context.getString(R.string.mng_funzionari_spiegazione_bonus).replace("_NOME_",this.nomeCompleto.toUpperCase()).replace("_NUM_",String.format(Locale.US,"%02d",skill))+"\n\n";
        if(livello==0) {
            ret+=context.getString(R.string.mng_funzionari_competenza_eti_0).toUpperCase()+fascie.get(0)+"\n";
            ret+=context.getString(R.string.mng_funzionari_spie_abilita_0)+"\n\n";
        }
        else{
            // livello indexes fascie directly, so the band list must hold at least livello + 1
            // entries or get throws IndexOutOfBoundsException.
            ret+=Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_"+String.valueOf(livello),context).toUpperCase()+fascie.get(livello)+"\n";
            ret+=" - "+context.getString(R.string.mng_funzionari_spie_abilita_1).replace("_NUM_",String.valueOf(this.bonusPercTurniSabotaggio))+"\n";
            ret+=" - "+context.getString(R.string.mng_funzionari_spie_abilita_2).replace("_NUM_",String.valueOf(this.bonusPercCostoSabotaggio))+"\n";
            ret+=" - "+context.getString(R.string.mng_funzionari_spie_abilita_3).replace("_NUM_",String.valueOf(this.percSuccessoSabotaggio))+"\n";
            ret+=" - "+context.getString(R.string.mng_funzionari_spie_abilita_4).replace("_NUM_",String.valueOf(this.percSuccessoFuga))+"\n";
            ret+=" - "+context.getString(R.string.mng_funzionari_spie_abilita_5).replace("_NUM_",String.valueOf(this.percSuccessoEffetto))+"\n";
        }

        return ret;
    }
}
