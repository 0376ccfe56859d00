/*
 * Holds one survey question parsed from JSON, with optional colour settings and an optional image.
 * fromJsonArray turns each array element into a SurveyQuestion and drops any element that fails to
 * parse. sample builds a one-question list in code.
 */
package app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyQuestion {
    public String questionId;

    public String questionType;

    public String questionText;

    public String description;

    public JSONArray options;

    public JSONArray onAction;

    public String buttonText;

    public String textPlaceholder;

    /**
     * fromJsonArray and sample always fill these from int values.
     */
    public Integer scaleRangeStart;

    public Integer scaleRangeEnd;

    public String lowLabel;

    public String highLabel;

    public String imageUrl;

    /**
     * Stays 0 when the JSON has no image, a null image, or an image without a readable width.
     */
    public int imageWidth;

    /**
     * Set true only when the isColored key is present and true; only then are the three colour
     * fields below read from the JSON.
     */
    public Boolean isColored = false;


    /**
     * These defaults are kept unless the JSON supplies a colour that ColorValidator accepts.
     */
    public String promoterColor = "#008000";

    public String passiveColor = "#FFA500";

    public String detractorColor = "#FF0000";


    /**
     * Stores the values as given; the image fields and colour settings are set afterwards by
     * fromJsonArray.
     */
    public SurveyQuestion(String questionId, String questionType, String questionText, String description, JSONArray options, JSONArray onAction, String buttonText, String textPlaceholder, Integer scaleRangeStart, Integer scaleRangeEnd, String lowLabel, String highLabel) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionText = questionText;
        this.description = description;
        this.options = options;
        this.onAction = onAction;
        this.buttonText = buttonText;
        this.textPlaceholder = textPlaceholder;
        this.scaleRangeStart = scaleRangeStart;
        this.scaleRangeEnd = scaleRangeEnd;
        this.lowLabel = lowLabel;
        this.highLabel = highLabel;
    }

    public static List<SurveyQuestion> fromJsonArray(JSONArray jsonArray) {
        List<SurveyQuestion> stubQuestions = new ArrayList<>();

        // Each element is parsed in its own try, so a bad element is skipped and the loop goes on;
        // the returned list can be shorter than the input, or empty.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject questionObject = jsonArray.getJSONObject(i);
                // Every key read here with getString, getJSONArray, getInt or getBoolean is
                // required: a missing or mistyped one throws JSONException and the whole question
                // is dropped.
                String questionId = questionObject.getString("questionId");
                String questionType = questionObject.getString("questionType");
                String questionText = questionObject.getString("questionText");
                String description = questionObject.getString("description");
                JSONArray options = questionObject.getJSONArray("options");
                JSONArray onAction = questionObject.getJSONArray("onAction");
                String buttonText = questionObject.getString("buttonText");
                String textPlaceholder = questionObject.getString("textPlaceholder");
                Integer scaleRangeStart = questionObject.getInt("scaleRangeStart");
                Integer scaleRangeEnd = questionObject.getInt("scaleRangeEnd");
                String lowLabel = questionObject.getString("lowLabel");
                String highLabel = questionObject.getString("highLabel");
                questionObject.getBoolean("requestPermission");
                questionObject.getInt("maxRecordingTime");
                SurveyQuestion fragment = new SurveyQuestion(questionId, questionType, questionText, description, options, onAction, buttonText, textPlaceholder, scaleRangeStart, scaleRangeEnd, lowLabel, highLabel);
                // Example: isColored true with a promoterColor that ColorValidator rejects keeps
                // the default promoter colour but still marks the question coloured; isColored
                // false ignores all three colour keys.
                if(questionObject.has("isColored") && questionObject.getBoolean("isColored")) {
                    fragment.isColored = true;
                    if(questionObject.has("promoterColor")){
                        String color = questionObject.getString("promoterColor");
                        if (ColorValidator.isValidColor(color)) {
                            fragment.promoterColor = color;
                        }
                    }
                    if(questionObject.has("passiveColor")) {
                        String color = questionObject.getString("passiveColor");
                        if (ColorValidator.isValidColor(color)) {
                            fragment.passiveColor = color;
                        }
                    }
                    if(questionObject.has("detractorColor")) {
                        String color = questionObject.getString("detractorColor");
                        if (ColorValidator.isValidColor(color)) {
                            fragment.detractorColor = color;
                        }
                    }
                }
                // A separate try means a malformed image loses only the image data, not the
                // question. If url reads but width fails, imageUrl is already set while imageWidth
                // stays 0.
                try {
                    if(questionObject.has("image") && !questionObject.isNull("image")) {
                        JSONObject imageObject = questionObject.getJSONObject("image");
                        fragment.imageUrl = imageObject.getString("url");
                        fragment.imageWidth = imageObject.getInt("width");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                stubQuestions.add(fragment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return stubQuestions;
    }


    /**
     * Builds a single-choice question with four options, an empty onAction array, empty strings
     * and a scale from 0 to 0. If anything throws, the trace is printed and the list comes back
     * empty.
     */
    public static List<SurveyQuestion> sample() {
        List<SurveyQuestion> stubQuestions = new ArrayList<>();
        try {
            // Build the options array
            JSONArray options = new JSONArray();
            JSONObject option1 = new JSONObject();
            option1.put("optionId", "option1");
            option1.put("optionText", "Product-Led User Research");
            options.put(option1);

            JSONObject option2 = new JSONObject();
            option2.put("optionId", "option2");
            option2.put("optionText", "Cold calling users");
            options.put(option2);

            JSONObject option3 = new JSONObject();
            option3.put("optionId", "option3");
            option3.put("optionText", "Email Surveys");
            options.put(option3);

            JSONObject option4 = new JSONObject();
            option4.put("optionId", "option4");
            option4.put("optionText", "Something Else");
            options.put(option4);

            // Create the stub question object
            SurveyQuestion sampleQuestion = new SurveyQuestion("question123", "MCQ_SINGLE_CHOICE", "What is the fastest way to get user inputs?", "This will help us improve your experience", options, new JSONArray(), "", "", 0, 0, "", "");


            // Add the question to the list
            stubQuestions.add(sampleQuestion);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return stubQuestions;
    }
}
