/*
 * Runs one multiple-choice quiz over a fixed in-code list of questions, showing one question at a
 * time with four option buttons. Each question change fades the question text out and cascades
 * fade-outs through the four options, swaps their texts at the end of each fade, then fades them
 * back in. Tapping an option scores it, colours the right and wrong buttons, locks the options and
 * unlocks Next. Bookmarks are toggled in memory against the shown question and written to private
 * preferences as JSON on every pause. After the last question an interstitial ad is shown if one
 * has loaded, and either path ends by opening ScoreActivity with the score and the total and
 * finishing this activity.
 */
package com.e.quizculturegnrale;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends AppCompatActivity {

    /**
     * Name of the private preferences file. Its KEY_NAME entry holds the bookmarked questions as
     * one JSON array, written whole by storeBookmarks and read by getBookmarks.
     */
    public static final String FILE_NAME = "QUIZ CULTURE GENERALE";
    public static final String KEY_NAME = "QUESTIONS";

    private Button shareBtn, nextBtn;
    private FloatingActionButton bookmarkBtn;
    private TextView question, noIndicator;
    private LinearLayout optionContainer;

    /**
     * Counts how many option fade-outs have been launched for the current question, from 0 to 4.
     * The next handler must reset it to 0, or playAnim would leave the options showing the old
     * question.
     */
    private int count = 0;
    /**
     * Index of the shown question in list. It equals list.size() only inside the next handler,
     * which then leaves for the score screen instead of indexing with it.
     */
    private int position = 0;
    /**
     * Rises at most once per question, because checkAnswer disables all four options on the first
     * tap.
     */
    private int score = 0;
    private int setNo;

    /**
     * The quiz questions in play order. Every handler reads the current question with
     * list.get(position).
     */
    private List<QuestionModel> list;
    /**
     * In-memory bookmarks, matched against questions by text and correct answer. They are
     * persisted only in onPause.
     */
    private List<QuestionModel> bookmarksList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both ads start loading before the quiz begins, so the interstitial has the whole quiz to
        // load. If it is still not ready at the end, the next handler goes straight to the score
        // screen.
        loadAds();
        question = findViewById(R.id.question);
        noIndicator = findViewById(R.id.no_indicator);
        bookmarkBtn =findViewById(R.id.bookmark_btn);
        optionContainer =findViewById(R.id.options_container);
        shareBtn =findViewById(R.id.share_btn);
        nextBtn =findViewById(R.id.next_btn);

        bookmarksList=new ArrayList<>();

        // preferences and gson must be set before getBookmarks runs on the next lines, because it
        // reads through both.
        preferences=getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        editor=preferences.edit();
        gson = new Gson();

        getBookmarks();
        // Toggles the bookmark for the shown question. modelMatch reports whether it is already
        // saved and records its index for the removal below.
        bookmarkBtn.setOnClickListener(v -> {

            if (modelMatch()){
                // This is remove(int), which removes by the index that modelMatch just stored, not
                // by equality with a model object.
                bookmarksList.remove(matchedQuestionPosition);
                bookmarkBtn.setImageDrawable(getDrawable(R.drawable.bookmark_border));
            }else{
                bookmarksList.add(list.get(position));
                bookmarkBtn.setImageDrawable(getDrawable(R.drawable.bookmark));
            }
        });

        setNo = getIntent().getIntExtra("setNO",1);
        // Each entry holds a question, four options and the correct answer. The answer must be
        // character-for-character one of the options, because checkAnswer compares the button text
        // with it and looks up the correct button by that string as its tag.
        list = new ArrayList<>();

        list.add(new QuestionModel("Mythologie: Qui s'est trop rapproché du soleil?", "Apollon", "Icare", "Louis XIV", "Thésée", "Icare"));
        list.add(new QuestionModel("Littérature:L'humanisme doit son nom?", "Au fait que l'homme ne croit plus en Dieu","A ce que l'on n'étudie plus la nature,mais l'homme seulement","A la croyance que l'homme est au centre de l'univers","A l'étude des <humanités>,c'est-\u00E0-dire la littérature antique","A l'étude des <humanités>,c'est-\u00E0-dire la littérature antique"));
        list.add(new QuestionModel("Droit International:Qui rédigé le projet de la Déclaration Universelle des Droits de l'Homme?","Malcom X","M.Luther King","René Cassin","Nelson Mandela","René Cassin"));
        list.add(new QuestionModel("Géographie:Quel est le plus grande île des Antilles?","La Guadeloupe et ses dépendances","Porto Rico","Cuba","Hispaniola","Cuba"));
        list.add(new QuestionModel("Mythologie:Qu'appelle-t-on le <<fil d'Ariane>>?","Le fil d'un métier à tisser","Le fil permettant de sortir d'un labyrinthe","Le fil de la vie","L'amoureux d 'Ariane","Le fil permettant de sortir d'un labyrinthe"));
        list.add(new QuestionModel("Économie:Le S.M.I.C. est:","le salaire minimum de croissance","le salaire minimum d'insertion communautaire","le salaire minimum interprofessionnel de croissance","le salaire minimum individuel connu","le salaire minimum interprofessionnel de croissance"));
        list.add(new QuestionModel("Anglais:When I rang her up last night,I....she was very angry ","would realise","have realised","realise","realised","realised"));
        list.add(new QuestionModel("Droit International:Qui est le plus jeune Prix Nobel de la Paix tous le temps?","La Guatémaltèque Rigoberta Menchu en 1992","Le Suisse Henri Dunant en 1901","L'Américain Martin-Luther King en 1964","Le Sud-Africain Frédérik de Klerk en 1993","La Guatémaltèque Rigoberta Menchu en 1992"));
        list.add(new QuestionModel("Mythologie: Qui a fondé Rome?","Romulus","Enée","Virgile","Rémus","Romulus"));
        list.add(new QuestionModel("Géographie:Combien de degrés y-a-t-il entre deux fuseaux horaires?","30\u00B0","20\u00B0","15\u00B0","5\u00B0","15\u00B0"));
        list.add(new QuestionModel("Littérature:Qui a écrit Gargantua?","Rabelais","François 1er","Du Bellay","Victor Hugo","Rabelais"));
        list.add(new QuestionModel("Économie:L'EURO est une nouvelle monnaie. Pourriez-vous la définir comme:","La monnaie économique","La monnaie européenne","La monnaie virtuelle","La monnaie de sa pièce","La monnaie européenne"));
        list.add(new QuestionModel("Mythologie: Quelle est la femme d'Orphée?","Ariane","Athéna","Eurydice","Jocaste","Eurydice"));
        list.add(new QuestionModel("Mathématique:L'expression 11y-y est égale à:","11y","10","11","10y","10y"));
        list.add(new QuestionModel("Informatique:Une icône c'est:","Un fichier","Une image pieuse","Un symbole graphique","Un programme","Un symbole graphique"));
        list.add(new QuestionModel("Droit International:Durant combien d'années Nelson Mandela est-il resté emprisonné?","7 ans","15 ans","27 ans","32 ans","27 ans"));
        list.add(new QuestionModel("Mythologie: Qui tua ce gros monstre de Minotaure?","Hercule,le prince des douze travaux","Thésée,l'amateur de femmes","Achille,le bouillant et son tendon","Hector,le fils de Priam","Thésée,l'amateur de femmes"));
        list.add(new QuestionModel("Géographie:Deux de ces pays n'ont pas accès à la mer:","La Pologne et la Tchécoslovaquie","La Suisse et l'Allemagne","La Tchécoslovaquie et la Hongrie","L'Autriche et l'Italie","La Tchécoslovaquie et la Hongrie"));
        list.add(new QuestionModel("Économie:Que signifie le TVA?","Type de Vaccination Administrée","Temps de la Vérité Ajustée","Taxe sur la valeur ajoutée","Temple Vaudou Ancien","Taxe sur la valeur ajoutée"));
        list.add(new QuestionModel("Littérature:Comment appelait-on l'homme cultivé et de bonnes moeurs de l'âge classique?","L'homme de cour","L'homme généreux","l'honnête homme","L'homme d'esprit","l'honnête homme"));
        list.add(new QuestionModel("Mythologie: Quel est le Dieu qui voyage sans cesse? ","Hermès,avec son sac","Poseidon avec les courants marins","Pluton pour échaper à ses enfers","Saturne,sur ses anneaux","Hermès,avec son sac"));
        list.add(new QuestionModel("Économie:La carte bancaire est:","Un support monétaire","De la monnaie scripturale","De la monnaie fiduciaire","Un gadget","Un support monétaire"));
        list.add(new QuestionModel("Géographie:La frontière géographique entre l'Europe et l'Asie est formée par:","L'Oural à l'est et le Caucase au sud","Les Carpates","Les Balkans à l'est et le Caucase au sud","les Alpes","L'Oural à l'est et le Caucase au sud"));
        list.add(new QuestionModel("Anglais:She won't make me","to laugh","laugh","laughing","to laughing","laugh"));
        list.add(new QuestionModel("Mythologie:Après 10 ans de voyage, Ulysse retrouve:","Rome","Troie","Athènes","Ithaque","Ithaque"));
        list.add(new QuestionModel("Anglais:Who came last night?","John comes","No one did","I have","John come","No one did"));
        list.add(new QuestionModel("Droit International:Quelle est la signification du sigle O N G","Ouvriers Non Garantis","Organisme Neurovégétatif Génétique","Organisation Néo-Gauchiste","Organisation Non Gouvernementales","Organisation Non Gouvernementales"));
        list.add(new QuestionModel("Littérature:D'où vient le mot alexandrin?","De la tragédie Alexandre le grand de Racine","Des poètes qui composaient à Alexandrie dans l'Antiquité","Du Roman d'Alexandre,poème épique français du XII\u00B0 siècle","De la chanson <Alexandrin,Alexandra>","Du Roman d'Alexandre,poème épique français du XII\u00B0 siècle"));
        list.add(new QuestionModel("Mythologie:Qui posa une énigme à Odipe?","Jocaste","Cerbère","Le Sphinx","Le Minotaure","Le Sphinx"));
        list.add(new QuestionModel("Droit International:Citez un organisme qui veille au respect des Droits d'Enfant","1789","1948","1960","1989","1989"));
        list.add(new QuestionModel("Mathématique:-5 est la solution de l'équation:","-x = 5","x = 5","(1/x) = 5","x = 10/2","-x = 5"));
        list.add(new QuestionModel("Mathématique:L'équation 3y - 7 = 1 - y admet comme solution:","1","4","-2","2","2"));
        list.add(new QuestionModel("Mythologie:A quel acte Electre participa-t-elle?","Le meurtre de son père","L'assassinat de son fils","Le meurtre de sa mère","Le meurtre du Roi","Le meurtre de sa mère"));
        list.add(new QuestionModel("Anglais:Dad has been driving our old car....many years","during","since","for","in","for"));
        list.add(new QuestionModel("Économie:Le P.I.B.","Production Internationale Brute","Produit Intérieur Brut","Produit International Brut","Production Intérieure Brute","Produit Intérieur Brut"));
        list.add(new QuestionModel("Littérature:Quel était le dieu de la poésie?","Zeus","Apollon","Arès","Poséidon","Apollon"));
        list.add(new QuestionModel("Mythologie:Les Dieux Romains se réunissaient"," Tantôt sur la Soufrière, tantôt sur le sina\u00CF","Sur le mont Lymphe","à Pompai,tous les quatre ans","Sur l'Olympe","Sur l'Olympe"));
        list.add(new QuestionModel("Mathématique:La droite d'équation y = 2x passe par:","Le point A(-2,0)","Le point B(0,2)","L'origine du repère","Le point C(2,2)","L'origine du repère"));
        list.add(new QuestionModel("Littérature:Lequel de ces recueils n'est pas de Victor Hugo?","Les Orientales","Les Contemplations","La Couronne et la Lyre","Les Châtiments","La Couronne et la Lyre"));
        list.add(new QuestionModel("Anglais:The United Kingdom is made up of:","England, Wales and Scotland","England, Wales and Northern Ireland","England and Scotland","England, Wales, Northern Ireland and Scotland","England, Wales, Northern Ireland and Scotland"));
        list.add(new QuestionModel("Mythologie:Arès, fils de Zeus st de Héra:","est un fils particulierement obéissant","séduisit une belle Romaine","préside à Rome, le temple de la paix","portait le caducée","séduisit une belle Romaine"));
        list.add(new QuestionModel("Droit International:Citez un organisme internatinal des Droits de l'Enfant:","UNESCO","OCDE","UNICEF","ONU","UNICEF"));
        list.add(new QuestionModel("Économie:L'O.M.C. désigne:","L'Office Municipal de la Culture","L'Organisation Mondiale du Commerce","L'Outil Mécanique Critique","L'Organisation Mondialement Connu","L'Organisation Mondiale du Commerce"));
        list.add(new QuestionModel("Anglais:Jim needed tea and went to....","the grocer's","grocers","the grocer","grocer's","the grocer's"));
        list.add(new QuestionModel("Mythologie:Quel le surnom romain d'Artémis?","Carmenta,la déesse rouge","Flora,la belle Romaine","Diane,la déesse de la Lune","Minerve,la Sagesse faite femme","Diane,la déesse de la Lune"));
        list.add(new QuestionModel("Littérature:Quelle forme musicale a retrouvé le rythme de l'octosyllabe?","Le raî","La dance","Le rap","Le blues","Le rap"));
        list.add(new QuestionModel("Mythologie:Le surnom favori de Héphaîstos chez ses copains divins était:","Le mari trompé","Le forgeron sublime","Le volcan perpétuel","Le boîteux","Le boîteux"));
        list.add(new QuestionModel("Anglais:The President of the USA is elected for .... years","four","five","three","six","four"));
        list.add(new QuestionModel("Mythologie:Le bel Apollon a pour instrument de prédilection","la guitare à huit cordes","la lyre faite d'une carapace de <caret>","la flûte, volée à pan","le <Sitar>,importé des Indes","la lyre faite d'une carapace de <caret>"));
        list.add(new QuestionModel("Géographie:La Grande Bretagne est composée de:","l'Ecosse,le Pays de Galles et l'Angleterre","l'Ecosse et le Pays de Galles","l'Ecosse,le Pays de Galles et l'Irlande du Nord","l'Angleterre et le Pays de Galles","l'Ecosse,le Pays de Galles et l'Angleterre"));
        list.add(new QuestionModel("En quelle année l'Apartheid a-t-il été aboli en Afrique du Sud?","1991","1992","1993","1994","1991"));
        list.add(new QuestionModel("Mathématique:Un avion qui parcourt,à vitesse constante,900km en 1h30 vole à:","600km/h","450km/h","700km/h","750km/h","600km/h"));
        list.add(new QuestionModel("Mythologie:Héra,dite Junon à Rome, épouse du <Roi des Dieux>","nourrit son enfant au sein","pleure sur la voie lactée","n'aime que les vaches","est surnommée la déesse <aux bras blancs>","est surnommée la déesse <aux bras blancs>"));
        list.add(new QuestionModel("Anglais:It's the first time.....such fun.","I've been having","I would have","I had had","I've had","I've had"));
        list.add(new QuestionModel("Littérature:Comment appelle-t-on un auteur de pièces de théâtre?","Un scénariste","Un dramaturge","Un théâtreux","Un tragédien","Un dramaturge"));
        list.add(new QuestionModel("Géographie:Comment s'appelle les zones de hautes pressions?","Dépression","Anticyclones","Cyclones","Alizés","Anticyclones"));
        list.add(new QuestionModel("Mythologie:Le surnom favori de Héphaîstos chez ses copains divins était:","Le mari trompé","Le forgeron sublime","Le volcan perpétuel","Le boîteux","Le boîteux"));
        list.add(new QuestionModel("Littérature:A l'issue de la représentation de quelle pièce Molière mourut-il?","Don Juan","L'avare","Les fourberies de Scapin","Le malade imaginaire","Le malade imaginaire"));
        list.add(new QuestionModel("Droit International:En quelle année la peine de mort a-t-elle été abolie en France?","1948","1960","1981","1990","1981"));
        list.add(new QuestionModel("Économie:L'inflation est:","La hausse généralisée des prix","Avoir la grosse tête","Un moyen de ne pas payer ses impôts","L'enrichissement de la population","La hausse généralisée des prix"));



        // The first four children of optionContainer must be Buttons. The cast in the listener and
        // checkAnswer's Button parameter depend on it.
        for (int i=0;i<4;i++){
            optionContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }

        // Shows the first question. count is 0 here, so the fade of the question also launches the
        // four option fades.
        playAnim(question,0,list.get(position).getQuestion());

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next stays disabled and dimmed until checkAnswer enables it, so a question
                // cannot be skipped without an answer.
                nextBtn.setEnabled(false);
                nextBtn.setAlpha(0.7f);
                position++;
                // With the 60 entries above, the tap after the 60th question makes position 60,
                // which equals list.size(), so the quiz ends here instead of calling list.get(60).
                if (position==list.size() ){
                    // the score screen is opened from the ad listener once the interstitial closes
                    if (interstitialAd.isLoaded()){
                        interstitialAd.show();
                        return;
                    } else {
                        Intent scoreIntent = new Intent(QuestionsActivity.this, ScoreActivity.class);
                        scoreIntent.putExtra("score",score);
                        scoreIntent.putExtra("total",list.size());
                        startActivity(scoreIntent);
                        finish();
                        return;
                    }
                }

                // Resetting count lets the next question's fade cascade through all four options
                // again.
                count=0;
                playAnim(question,0,list.get(position).getQuestion());
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text lists the question and its four options but not the correct
                // answer.
                String body = list.get(position).getQuestion()+"\n"+
                        list.get(position).getOptionA()+"\n"+
                        list.get(position).getOptionB()+"\n"+
                        list.get(position).getOptionC()+"\n"+
                        list.get(position).getOptionD();

                // A plain-text ACTION_SEND intent sent through a chooser lets the user pick any
                // app that accepts shared text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Quiz Culture Générale challenge");
                shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Bookmark toggles exist only in memory, so they are saved on every pause, which also
        // happens when finish() leaves the activity.
        storeBookmarks();

    }

    // Fades the view out, sets its new text, then fades it back in.
    // While the question fades out, the four options are animated one after another.
    private void playAnim(View view, final int value, final String data) {

        // A value of 0 shrinks and hides the view, and 1 restores it. Each pass lasts 500 ms after
        // a 100 ms delay. The listener is set on each call, so it always sees this call's value
        // and data.
        view.animate().alpha(value).scaleX(value).scaleY(value).setDuration(500)
                .setStartDelay(100).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Only fade-outs with fewer than 4 options launched trigger the next one.
                        // The question's start launches option 0, and each option's own fade-out
                        // start launches the next index, through option 3. Fade-ins have value 1
                        // and never trigger a launch.
                        if (value==0 && count<4) {
                            String option = "";
                            if (count==0) {
                                option = list.get(position).getOptionA();
                            }else if (count==1){
                                option = list.get(position).getOptionB();
                            }else if (count==2){
                                option = list.get(position).getOptionC();
                            }else if (count==3){
                                option = list.get(position).getOptionD();
                            }
                            playAnim(optionContainer.getChildAt(count),0,option);
                            count++;
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // The new text is swapped in only after a fade-out ends, while the view is
                        // invisible. Fade-in ends take no action, which stops the recursion.
                        if (value==0){

                            // the question view is a TextView; option views fall back to Button
                            try {
                                ((TextView) view).setText(data);
                                // position is zero-based, so the first question shows as 1/60.
                                noIndicator.setText(position+1+"/"+list.size());
                                // The bookmark icon is refreshed whenever a new question is shown,
                                // filled if the question is already saved.
                                if (modelMatch()) {
                                    bookmarkBtn.setImageDrawable(getDrawable(R.drawable.bookmark));
                                } else {
                                    bookmarkBtn.setImageDrawable(getDrawable(R.drawable.bookmark_border));
                                }
                            }catch (ClassCastException ex){
                                ((Button)view).setText(data);
                            }
                            // The tag mirrors the text, so checkAnswer can find the button holding
                            // the correct answer with findViewWithTag on optionContainer.
                            view.setTag(data);
                            // An option is enabled, and reset to the neutral tint that clears the
                            // green and red of the previous answer, only once it holds the new
                            // question's text and tag, so a tap during the fade cannot judge old
                            // text against the new answer.
                            if (view != question) {
                                view.setEnabled(true);
                                view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#45aaf2")));
                            }
                            // Fades the view back in with value 1. The listener of that pass
                            // neither launches options nor changes text.
                            playAnim(view,1,data);
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    private void checkAnswer(Button selectedOption){

        // Disabling every option on the first tap blocks a second answer, and with it a second
        // score increment. playAnim re-enables each option when the next question's text arrives.
        enableOption(false);
        nextBtn.setEnabled(true);
        nextBtn.setAlpha(1);
        // The comparison uses the visible button text, so it depends on the option string and the
        // correct answer matching exactly.
        if(selectedOption.getText().toString().equals(list.get(position).getCorrectANS())){
            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#20bf6b")));
        } else {
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // Finds the right answer's button by the tag playAnim gave it. For example, choosing
            // "Rémus" for "Qui a fondé Rome?" turns that button red and the button tagged
            // "Romulus" green.
            Button correctOption = optionContainer.findViewWithTag(list.get(position).getCorrectANS());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#20bf6b")));
        }
    }
    /**
     * Sets the enabled state of the first four option buttons together.
     */
    private void enableOption(boolean enable){
        for (int i=0;i<4;i++){
            optionContainer.getChildAt(i).setEnabled(enable);
        }
    }

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Gson gson;

    /**
     * Reads the saved JSON and parses it with a TypeToken so Gson builds a list of QuestionModel.
     * A null result is replaced with an empty list, so later add, remove and iteration never meet
     * null.
     */
    private void getBookmarks(){

        String json = preferences.getString(KEY_NAME,"");
        Type type= new TypeToken<List<QuestionModel>>() {}.getType();
        bookmarksList = gson.fromJson(json, type);

        if (bookmarksList == null){
            bookmarksList = new ArrayList<>();
        }
    }
    private int matchedQuestionPosition;
    /**
     * Scans every bookmark and compares both the question text and the correct answer with the
     * shown question. If several entries match, the index of the last one is kept in
     * matchedQuestionPosition. The index is set only when the method returns true.
     */
    private boolean modelMatch(){

        boolean flag = false;
        int index = 0;

        for (QuestionModel model:bookmarksList) {
            if (model.getQuestion().equals(list.get(position).getQuestion())
                    && model.getCorrectANS().equals(list.get(position).getCorrectANS())) {
                flag = true;
                matchedQuestionPosition = index;
            }
            index++;
        }

        return flag;
    }

    /**
     * Serializes the whole bookmark list and replaces any earlier value under KEY_NAME. commit
     * writes synchronously before returning.
     */
    private void storeBookmarks(){

        String json = gson.toJson(bookmarksList);
        editor.putString(KEY_NAME,json);
        editor.commit();
    }

    /**
     * Preloaded in loadAds and checked with isLoaded at the end of the quiz. Its listener opens
     * the score screen once the ad is closed.
     */
    private InterstitialAd interstitialAd;

    /**
     * Loads the banner in the layout and preloads the interstitial, then installs the listener
     * that finishes the quiz after the interstitial.
     */
    private void loadAds(){

        AdView adView =findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
                Intent scoreIntent = new Intent(QuestionsActivity.this, ScoreActivity.class);
                scoreIntent.putExtra("score",score);
                scoreIntent.putExtra("total",list.size());
                startActivity(scoreIntent);
                finish();
            }
        });

    }

}
