/*
 * Turns a JSON array of survey questions into objects with public, mutable fields. parseList reads
 * each element in its own try block: every required key must be present and well-typed, or the
 * element is logged and skipped while the loop continues. Optional colour overrides and an image
 * are then applied to the constructed question. The constructor sets all text fields plus default
 * colours, so colour and image data come only from parseList, and createSample builds one fixed
 * question directly without parsing.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Survey question; colours default to green, orange and red and change only when isColored is true
 * and the given value passes isValidColor.
 */
public class SurveyQuestion{

	 public String questionId;
	 public String questionType;
	 public String questionText;
	 public String description;
	 public JSONArray options;
	 public JSONArray onAction;
	 public String buttonText;
	 public String textPlaceholder;
	 /**
	  * Boxed, so direct constructor callers may pass null; parseList always passes ints read from
	  * the JSON.
	  */
	 public Integer scaleRangeStart;
	 public Integer scaleRangeEnd;
	 public String lowLabel;
	 public String highLabel;

	 /**
	  * Boxed, but the constructor always sets false, so it starts non-null; parseList only ever
	  * switches it to true.
	  */
	 public Boolean colored;
	 public String promoterColor;
	 public String passiveColor;
	 public String detractorColor;
	 public String imageUrl;
	 /**
	  * Stays 0 when there is no image or its width could not be read.
	  */
	 public int imageWidth;

	/**
	 * The colour fields and colored are set here; image fields stay unset until parseList fills
	 * them.
	 */
	public SurveyQuestion(String questionId, String questionType, String questionText, String description, JSONArray options, JSONArray onAction, String buttonText, String textPlaceholder, Integer scaleRangeStart, Integer scaleRangeEnd, String lowLabel, String highLabel) {
		this.colored = false;
		this.promoterColor = "#008000";
		this.passiveColor = "#FFA500";
		this.detractorColor = "#FF0000";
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

	public static List<SurveyQuestion> parseList(JSONArray jsonArray){
		List<SurveyQuestion> results = new ArrayList<SurveyQuestion>();
		// An empty array returns an empty list; a null one throws NullPointerException here, since
		// only JSONException is caught.
		for(int i = 0; i<jsonArray.length(); i++){
			try {
				JSONObject questionJson = jsonArray.getJSONObject(i);
				// Each get call throws JSONException on a missing key or a wrong-typed value,
				// ending this element in the outer catch, so these string and array keys are
				// required just like the ints below.
				String questionId = questionJson.getString("questionId");
				String questionType = questionJson.getString("questionType");
				String questionText = questionJson.getString("questionText");
				String description = questionJson.getString("description");
				// getJSONArray hands back the array stored in the input, so options and onAction
				// share it rather than hold copies.
				JSONArray options = questionJson.getJSONArray("options");
				JSONArray onAction = questionJson.getJSONArray("onAction");
				String buttonText = questionJson.getString("buttonText");
				String textPlaceholder = questionJson.getString("textPlaceholder");
				// Required ints; a missing key drops the whole question from the result.
				int scaleRangeStart = questionJson.getInt("scaleRangeStart");
				int scaleRangeEnd = questionJson.getInt("scaleRangeEnd");
				String lowLabel = questionJson.getString("lowLabel");
				String highLabel = questionJson.getString("highLabel");
				// Read only to require these keys; their values are discarded and a missing one
				// drops the question.
				questionJson.getBoolean("requestPermission");
				questionJson.getInt("maxRecordingTime");
				SurveyQuestion question = new SurveyQuestion(questionId, questionType, questionText, description, options, onAction, buttonText, textPlaceholder, scaleRangeStart, scaleRangeEnd, lowLabel, highLabel);

				// A false or absent isColored keeps the default colours even if colour keys are
				// present.
				if (questionJson.has("isColored")) {
					// This block sits outside the image try, so a non-boolean isColored or an
					// unreadable colour value drops the whole question, not just its colours.
					if (questionJson.getBoolean("isColored")) {
						question.colored = true;

						if (questionJson.has("promoterColor")) {
							String promoterColor = questionJson.getString("promoterColor");
							// Invalid colour strings are ignored, leaving that colour's default.
							if (com.alralin.commons.ExtensionsKt.isValidColor(promoterColor)) {
								question.promoterColor = promoterColor;
							}
						}
						if (questionJson.has("passiveColor")) {
							String passiveColor = questionJson.getString("passiveColor");
							if (com.alralin.commons.ExtensionsKt.isValidColor(passiveColor)) {
								question.passiveColor = passiveColor;
							}
						}
						if (questionJson.has("detractorColor")) {
							String detractorColor = questionJson.getString("detractorColor");
							if (com.alralin.commons.ExtensionsKt.isValidColor(detractorColor)) {
								question.detractorColor = detractorColor;
							}
						}
					}
				}

				// Image problems are isolated so the question is still added without image data;
				// imageUrl may be set while imageWidth stays 0 if width fails.
				try {
					if (questionJson.has("image")) {
						// A null image value is treated as no image.
						if (!questionJson.isNull("image")) {
							JSONObject image = questionJson.getJSONObject("image");
							question.imageUrl = image.getString("url");
							question.imageWidth = image.getInt("width");
						}
					}
				} catch(JSONException je) {
					// ignore this field.
					je.printStackTrace();
				}
				// Reached only after every required read succeeded, so no half-filled question
				// enters the list; kept questions stay in input order.
				results.add(question);
			} catch (JSONException e) {
				// The stack trace is the only record of a dropped element; the loop goes on with
				// the next index.
				e.printStackTrace();
			}
		}
		return results;
	}

	/**
	 * Builds one fixed single-choice question with four options; an exception returns an empty
	 * list.
	 */
	public static List<SurveyQuestion> createSample () {
		List<SurveyQuestion> questions = new ArrayList<>();
		// The add comes last in the try, so an exception before it leaves the list empty rather
		// than partly filled.
		try {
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

			// Colours keep their defaults and the image fields stay unset, since only parseList
			// changes them.
			SurveyQuestion question1 = new SurveyQuestion(
					"question123",
					"MCQ_SINGLE_CHOICE",
					"What is the fastest way to get user inputs?",
					"This will help us improve your experience",
					options,
					new JSONArray(),
					"",
					"",
					0,
					0,
					"",
					""
			);

			questions.add(question1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}

}
